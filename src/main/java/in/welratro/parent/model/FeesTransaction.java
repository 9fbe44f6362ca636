/*
 * Carries one fee payment record that Gson maps from JSON through @SerializedName, pairing short
 * keys such as admn_id, tran_id and tran_num with longer field names. It extends GsonBuilderEntity
 * and adds only plain accessors with no validation, so every field can be null, including amount,
 * which is a Double object rather than a primitive.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import in.welratro.parent.utils.GsonBuilderEntity;

public class FeesTransaction extends GsonBuilderEntity {
    @SerializedName("student_id")
    private String studentId;

    @SerializedName("student_name")
    private String studentName;

    /**
     * Field names differ from keys: admissionId is read from admn_id, so renaming the Java field
     * keeps the mapping, but editing the annotation string breaks it.
     */
    @SerializedName("admn_id")
    private String admissionId;

    /**
     * Double rather than double, so an absent amount is null, and unboxing it in arithmetic throws
     * NullPointerException.
     */
    @SerializedName("amount")
    private Double amount;

    @SerializedName("mode")
    private String mode;

    /**
     * cheque_number, cheque_date and bank_name are separate keys from mode; nothing here ties
     * their presence to any particular mode value.
     */
    @SerializedName("cheque_number")
    private String chequeNumber;

    @SerializedName("cheque_date")
    private DateTime chequeDate;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("remark")
    private String remark;

    /**
     * tran_id and tran_num are two distinct keys held in transactionId and transactionNumber;
     * swapping the annotations would silently exchange their values.
     */
    @SerializedName("tran_id")
    private String transactionId;

    @SerializedName("tran_num")
    private String transactionNumber;

    @SerializedName("received_by")
    private String receivedBy;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("status")
    private String status;

    @SerializedName("period")
    private String period;

    @SerializedName("session_name")
    private String sessionName;

    public String getAdmissionId() {
        return admissionId;
    }

    /**
     * Returns the stored wrapper, which may be null, so callers that compare or add amounts need
     * to handle that case.
     */
    public Double getAmount() {
        return amount;
    }

    public String getBankName() {
        return bankName;
    }

    public DateTime getChequeDate() {
        return chequeDate;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public DateTime getDate() {
        return date;
    }

    public String getMode() {
        return mode;
    }

    public String getPeriod() {
        return period;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public String getRemark() {
        return remark;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeDate(DateTime chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
