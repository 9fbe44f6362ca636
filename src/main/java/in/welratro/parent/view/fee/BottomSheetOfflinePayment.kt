/*
 * Collects an offline fee payment (pay mode, transaction date, transaction number and a payment
 * screenshot) in a bottom sheet and sends it to the server through FeeRepository. Tapping the
 * attachment controls requests permissions, then shows DialogImagePick. The picked or captured
 * image comes back through onActivityResult. bindImages compresses it, uploads it and keeps the
 * server's returned Attachment in mAttachment. The update button submits only once that attachment
 * exists. createRequest then sends the fee ids, mode, date and transaction number, and on success
 * notifies mListener and closes the sheet.
 */
package `in`.welratro.parent.view.fee

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.welratro.parent.R
import `in`.welratro.parent.databinding.BottomSheetOfflinePaymentBinding
import `in`.welratro.parent.model.Attachment
import `in`.welratro.parent.utils.AppUtil
import `in`.welratro.parent.utils.AppUtil.getStudentId
import `in`.welratro.parent.utils.AppUtil.hasExtensionExist
import `in`.welratro.parent.utils.AppUtil.showToastError
import `in`.welratro.parent.utils.AppUtil.showToastSuccess
import `in`.welratro.parent.utils.AppUtil.showToastWarning
import `in`.welratro.parent.utils.FilePath
import `in`.welratro.parent.utils.ImgCompressReturnPathAsyncTask
import `in`.welratro.parent.utils.PermissionHelper
import `in`.welratro.parent.view.dialog.DialogImagePick
import `in`.welratro.parent.view.dialog.MyDatePickerDialog
import org.joda.time.DateTime

/**
 * feeIds is sent as master_fee_ids, while totalAmount is only shown in the amount field and is not
 * part of the request.
 */
class BottomSheetOfflinePayment(private val feeIds: ArrayList<String?>, private val totalAmount: Double) : BottomSheetDialogFragment() {
    private lateinit var mBinding: BottomSheetOfflinePaymentBinding

    /**
     * Matches getPaymentMode(0), so a value is present even before the spinner reports a
     * selection.
     */
    private var modeOfPayment = "BankTransfer"

    var mListener: OfflinePayListener? = null
    private var mSelectedDate: DateTime? = null
    /**
     * Holds the attachment model returned by the upload, not the local file. It stays null until
     * an upload reports SUCCESS, and isValidRequest blocks submission while it is null.
     */
    private var mAttachment: Attachment? = null

    /**
     * Compresses the image on a background task, then uploads the compressed path. The four
     * buttons are made unclickable until the upload response arrives, so the user cannot submit or
     * pick again mid-upload.
     */
    private fun bindImages(path: String?) {
        try {
            val imageTask = ImgCompressReturnPathAsyncTask()
            imageTask.setListener { resPath ->
                if (resPath == null) return@setListener

                val attachment = Attachment(resPath)
                // Clearing first means a failed re-upload leaves no attachment, rather than
                // silently keeping the earlier one.
                mAttachment = null
                mBinding.pbLoader.visibility = View.VISIBLE
                mBinding.pbLoaderImage.visibility = View.VISIBLE
                enableButton(false)
                // Observed with the fragment as lifecycle owner, so the callback only runs while
                // the sheet is alive.
                FeeRepository.getInstance().uploadAttachment(attachment.url)
                    .observe(this) { response ->
                        mBinding.pbLoader.visibility = View.GONE
                        mBinding.pbLoaderImage.visibility = View.GONE
                        enableButton(true)
                        // Only the exact status "SUCCESS" stores the attachment and shows its name
                        // in lblAttachment.
                        if (response.statusMessage == "SUCCESS") {
                            mBinding.lblAttachment.text = response.model.name
                            mAttachment = response.model
                        } else {
                            showToastWarning(activity, "Failed")
                        }
                    }
            }
            imageTask.execute(path)
        } catch (e: Exception) {
            Log.d("TAG", "Exception")
        }
    }

    /**
     * Changes clickability only, not appearance, and leaves the spinner and date field usable.
     */
    private fun enableButton(status: Boolean) {
        mBinding.lblAttachment.isClickable = status
        mBinding.btnAttachment.isClickable = status
        mBinding.btnUpdate.isClickable = status
        mBinding.btnCancel.isClickable = status
    }

    // Maps the spinner position to the pay mode value sent to the server
    private fun getPaymentMode(selectedPos: Int): String {
        // For example, spinner position 2 gives "CardPayment". Any position above 4 yields an
        // empty string, which would then be sent as pay_mode.
        return when (selectedPos) {
            0 -> "BankTransfer"
            1 -> "Cheque"
            2 -> "CardPayment"
            3 -> "IMPS"
            4 -> "Wallet"
            else -> ""
        }
    }

    /**
     * Only the attachment is checked. The transaction number may be empty, and the date already
     * has a default.
     */
    private fun isValidRequest(): Boolean {
        if (mAttachment == null) {
            showToastError(activity, "Please add fees payment screenshot.")
            return false
        }
        return true
    }

    private fun openMonthPicker() {
        // Seeds the picker with the current selection, so reopening it starts at the last chosen
        // date.
        val datePickerDialog = MyDatePickerDialog(mSelectedDate, true, false)
        datePickerDialog.onDateSetClick { datePicker ->
            mSelectedDate = datePicker
            // The display format differs from the "yyyy-MM-dd" form that createRequest sends.
            mBinding.etTransactionDate.setText(datePicker?.toString("dd MMM, YYYY"))
        }
        datePickerDialog.show(childFragmentManager, datePickerDialog.tag)
    }

    private var permissionHelper: PermissionHelper? = null
    /**
     * The helper is created once and kept, so onRequestPermissionsResult can forward results to
     * the same instance that made request code 555.
     */
    private fun permissionCheck() {
        if (permissionHelper == null) {
            permissionHelper = PermissionHelper(activity, PermissionHelper.getStoragePermissionWithCamera(), 555)
        }
        permissionHelper?.request(object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted() {
                if (dialogImagePick == null) {
                    // Created once and reused, so its cameraFile is still available when the
                    // camera result reaches onActivityResult.
                    dialogImagePick = DialogImagePick(activity as FragmentActivity)
                }
                dialogImagePick?.show()
            }

            override fun onIndividualPermissionGranted(grantedPermission: Array<String?>) {
            }

            override fun onPermissionDenied() {
                showToastWarning(activity, "Please allow required storage/gallery permissions under Settings.")
            }

            override fun onPermissionDeniedBySystem() {
                showToastWarning(activity, "Please allow required storage/gallery permissions under Settings.")
            }
        })
    }

    /**
     * Results are read from two places. A non-null baseErrorResponse is mapped by its status code
     * through showError; otherwise statusMessage decides between success and a warning toast
     * showing that message.
     */
    fun createRequest() {
        val params = HashMap<String, Any?>()
        params["master_fee_ids"] = feeIds
        params["student_id"] = getStudentId()
        params["image"] = mAttachment?.url
        params["pay_mode"] = modeOfPayment
        // Uses only the date part of mSelectedDate, so the hour set in onCreateView does not reach
        // the server.
        params["pay_date"] = mSelectedDate?.toString("yyyy-MM-dd")
        params["tran_num"] = mBinding.etTransactionNo.text.toString()
        params["selected_school_id"] = AppUtil.getSchoolId()
        mBinding.pbLoader.visibility = View.VISIBLE
        mBinding.pbLoaderImage.visibility = View.VISIBLE
        FeeRepository.getInstance().uploadOfflineFee(params).observe(this) { response ->
            mBinding.pbLoader.visibility = View.GONE
            mBinding.pbLoaderImage.visibility = View.GONE
            if (response.baseErrorResponse != null) {
                showError(response.baseErrorResponse.status)
            } else {
                if (response.statusMessage == "SUCCESS") {
                    showToastSuccess(activity, "The school has been notified successfully.")
                    mListener?.onSubmit()
                    // Dismisses even if the fragment's state has already been saved, avoiding an
                    // exception when the response arrives late.
                    dismissAllowingStateLoss()
                } else {
                    showToastWarning(activity, response.statusMessage)
                }
            }
        }
    }

    /**
     * Shared between permissionCheck, which shows it, and onActivityResult, which reads the camera
     * file from it.
     */
    var dialogImagePick: DialogImagePick? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code GALLERY carries the picked file's URI in data. Code CAMERA needs no data, because
        // the image path is read from dialogImagePick's cameraFile.
        if (requestCode == DialogImagePick.GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val filePath = FilePath.getPath(activity, data.data)
                // Paths that fail hasExtensionExist are dropped without any message.
                if (hasExtensionExist(filePath)) {
                    bindImages(filePath)
                }
            } catch (e: Exception) {
                Log.d("Error", "Exception")
                showToastError(activity, getString(R.string.tryAgain))
            }
        } else if (requestCode == DialogImagePick.CAMERA && resultCode == Activity.RESULT_OK) {
            try {
                // If the dialog was never created, the !! throws, and the catch below turns that
                // into a try-again toast.
                val filePath = dialogImagePick!!.cameraFile
                if (filePath != null) {
                    val path = filePath.path
                    bindImages(path)
                }
            } catch (e: Exception) {
                Log.d("Error", "Exception")
                showToastError(activity, getString(R.string.tryAgain))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_V1)
    }


    override fun onStart() {
        super.onStart()
        // Let the sheet container wrap its content
        val bottomSheet = requireView().parent as? ViewGroup ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // With collapsing skipped and the state set to expanded, the sheet opens fully and a
            // drag down closes it directly. The soft-input flags show the keyboard and resize the
            // window so the fields stay above it.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val window = dialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BottomSheetOfflinePaymentBinding.inflate(inflater, container, false)
        // Defaults to now with minutes and seconds zeroed, e.g. 14:37:52 becomes 14:00:00. Only
        // the date part is displayed or sent.
        mSelectedDate = DateTime().withMinuteOfHour(0).withSecondOfMinute(0)
        mBinding.etTransactionDate.setText(mSelectedDate?.toString("dd MMM, YYYY"))
        // Shows the Double's default text, e.g. 1500.0 appears as "1500.0".
        mBinding.etAmount.setText(totalAmount.toString())

        mBinding.etTransactionDate.setOnClickListener { openMonthPicker() }
        mBinding.btnAttachment.setOnClickListener { permissionCheck() }
        mBinding.lblAttachment.setOnClickListener { permissionCheck() }

        mBinding.btnCancel.setOnClickListener{dismissAllowingStateLoss()}
        // Submission goes through isValidRequest first, so no request is made without an uploaded
        // attachment.
        mBinding.btnUpdate.setOnClickListener{if(isValidRequest()) createRequest()}

        mBinding.spModeOfPayment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                modeOfPayment = getPaymentMode(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        return mBinding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards only once a permission request has created the helper; earlier results are
        // ignored here.
        if (permissionHelper != null) permissionHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Same effect as assigning mListener directly.
     */
    fun setListener(listener: OfflinePayListener) {
        this.mListener = listener
    }


    fun showError(code: Int) {
        // For example, 400 and 401 both show the not-authorised message, and 500 falls to the
        // try-again message.
        when (code) {
            400, 401 -> showToastError(activity, getString(R.string.notAuthorised))
            404 -> showToastError(activity, getString(R.string.infoNotFound))
            else -> showToastError(activity, getString(R.string.tryAgain))
        }
    }

    /**
     * onSubmit is called only after a SUCCESS response, just before the sheet dismisses itself.
     */
    interface OfflinePayListener {
        fun onSubmit()
    }

}
