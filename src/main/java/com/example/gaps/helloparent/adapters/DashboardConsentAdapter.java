/*
 * Shows up to five consent or RSVP cards on the dashboard and handles the taps on them.
 * onBindViewHolder fills a card from its Consent and attaches listeners. Those listeners change
 * the shared IsExpand flags, open ConsentDetailActivity, or go through showDialogConfirm.
 * Confirming removes the item from the shared list and then sends the response with
 * agreeConsentRsvp. Several paths cast the context to DashboardActivity, so the adapter expects to
 * be created with that activity.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.ConsentDetailActivity;
import com.example.gaps.helloparent.activities.DashboardActivity;
import com.example.gaps.helloparent.domain.Consent;
import com.example.gaps.helloparent.services.ConsentService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.example.gaps.helloparent.utility.MDToast;

import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only one card is expanded at a time. Expansion is stored in each Consent's IsExpand field, not
 * in the view, so it survives view recycling and rebinding.
 */
public class DashboardConsentAdapter extends RecyclerView.Adapter<DashboardConsentAdapter.ViewHolder> {

    /**
     * The list is held by reference and changed in place: items are removed on confirm and
     * IsExpand flags are rewritten, so the caller sees these changes.
     */
    private List<Consent> _consents;
    /**
     * Used for resources, Glide, starting activities and toasts. Button handlers also cast it to
     * DashboardActivity to read its flags.
     */
    private Context context;

    public DashboardConsentAdapter(Context context, List<Consent> consents) {
        this.context = context;
        _consents = consents;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached to it, as RecyclerView requires; attaching
        // here would add the row twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_consent_rsvp,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The item is read at the holder's adapter position, not the passed position. The
        // listeners below capture this Consent for the life of this binding.
        final Consent consent = _consents.get(holder.getAdapterPosition());
        if (consent == null) return;
        // A sender image takes priority. Without one, the avatar falls back to the first letter of
        // the sender's name on a blue circle.
        if (consent.SenderImage != null) {
            holder.profileText.setVisibility(View.GONE);
            holder.profileImage.setVisibility(View.VISIBLE);
            GlideApp.
                    with(context).
                    load(consent.SenderImage).
                    placeholder(R.drawable.user).
                    override(200).
                    circleCrop().
                    into(holder.profileImage);
        } else {
            if (consent.SenderName != null && !consent.SenderName.isEmpty()) {
                holder.profileText.setVisibility(View.VISIBLE);
                holder.profileImage.setVisibility(View.GONE);
                holder.profileText.setBackgroundResource(R.drawable.circle_blue);

                // Takes only the first character, e.g. "Anna" gives "A". The emptiness check above
                // keeps subSequence(0, 1) in range.
                holder.profileText.setText(consent.SenderName.subSequence(0, 1));
            }

        }
        // Red marks a pending item whose deadline has not passed. For example, with no
        // ResponseDate and LastDate tomorrow the row is red; with LastDate yesterday, or once
        // answered, it uses the theme colours.
        if (consent.ResponseDate == null && (consent.LastDate.isEqualNow() || consent.LastDate.isAfter(DateTime.now()))) {
            holder.messageSender.setTextColor(ContextCompat.getColor(context, R.color.red));
            holder.days.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.messageSender.setTextColor(ContextCompat.getColor(context, R.color.theme_text_primary));
            holder.days.setTextColor(ContextCompat.getColor(context, R.color.theme_text_secondary));
        }
        holder.messageSender.setText(AppUtil.capitalizeText(consent.SenderName));
        holder.messageSubject.setText(AppUtil.capitalizeText(consent.Subject));

        // A body of only whitespace counts as empty. The text is also cleared so a recycled row
        // shows no earlier body.
        if (consent.Body != null && !consent.Body.trim().isEmpty()) {
            holder.messageBody.setVisibility(View.VISIBLE);
            holder.messageBody.setText(AppUtil.convertHtmlToString(consent.Body));
        } else {
            holder.messageBody.setVisibility(View.GONE);
            holder.messageBody.setText("");
        }
        // IsInvitation selects the type label (RSVP or consent). The Agree handler branches on the
        // same flag.
        if (consent.IsInvitation) {
            holder.messageType.setText(context.getResources().getString(R.string.txt_Rsvp));
        } else {
            holder.messageType.setText(context.getResources().getString(R.string.txt_consent));
        }
        // CreatedAt is converted to the current time zone before formatting, so the label follows
        // device time.
        holder.days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(consent.CreatedAt)));
        if (consent.Attachments != null && consent.Attachments.size() > 0)
            holder.attachment.setVisibility(View.VISIBLE);
        else
            holder.attachment.setVisibility(View.GONE);

        // The view state follows the stored flag on each bind. The response buttons are shown only
        // while the card is expanded.
        if (consent.IsExpand) {
            AppUtil.expandView(holder.layoutShowHide);
            holder.layoutSendResponse.setVisibility(View.VISIBLE);
        } else {
            AppUtil.collapseView(holder.layoutShowHide);
            holder.layoutSendResponse.setVisibility(View.GONE);
        }

        holder.layoutClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Consent/Rsvp", "Click", "Tap to expand/Collapse Consent.");
                // Collapsing changes only this item. Expanding goes through notifyExpandLayout,
                // which first collapses every other item.
                if (consent.IsExpand) {
                    consent.IsExpand = false;
                    AppUtil.collapseView(holder.layoutShowHide);
                    // Rebinding this row hides layoutSendResponse through the collapsed branch
                    // above.
                    notifyItemChanged(holder.getAdapterPosition());
                } else {
                    notifyExpandLayout(holder.getAdapterPosition());
                }
            }
        });


        holder.layoutReplyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Consent/Rsvp", "Click", "Tap to open consent details.");

                Intent intent = new Intent(context, ConsentDetailActivity.class);
                // The list is re-read at the row's layout position, and the Consent is passed to
                // the detail screen as JSON under "consent".
                intent.putExtra("consent", _consents.get(holder.getLayoutPosition()).toJson());
                context.startActivity(intent);
            }
        });

        holder.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Consent/Rsvp", "Click", "Tap to button agree.");
                // Invitations open the detail screen with isAgreePerform set to true instead of
                // asking here. Plain consents ask for confirmation in a dialog. A deactivated
                // school shows the not-allowed dialog, and an inactive student shows a toast.
                if (context != null) {
                    if (!((DashboardActivity) context).IsSchoolDeactivated) {
                        if (((DashboardActivity) context).IsStudentActive) {
                            if (consent.IsInvitation) {
                                Bundle bundle = new Bundle();
                                bundle.putString("consent", _consents.get(holder.getLayoutPosition()).toJson());
                                bundle.putBoolean("isAgreePerform", true);
                                Intent intent = new Intent(context, ConsentDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                // The position is taken at tap time and later used to remove the
                                // item from _consents.
                                showDialogConfirm(context, consent.ConsentItemId, true, holder.getAdapterPosition());
                            }

                        } else {
                            MDToast.makeText(context, "Student deactivated.", MDToast.LENGTH_SHORT, 3).show();
                        }
                    } else {
                        AppUtil.showDialogNotRight(context, null);
                    }
                }
            }
        });

        holder.btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Dashboard Consent/Rsvp", "Click", "Tap to button Disagree.");
                // Unlike Agree, Disagree treats invitations and consents alike and always confirms
                // in a dialog, with confirm set to false.
                if (context != null && _consents != null && _consents.size() > 0) {
                    if (!((DashboardActivity) context).IsSchoolDeactivated) {
                        if (((DashboardActivity) context).IsStudentActive) {
                            showDialogConfirm(context, consent.ConsentItemId, false, holder.getAdapterPosition());
                        } else {
                            MDToast.makeText(context, "Student deactivated.", MDToast.LENGTH_SHORT, 3).show();
                        }

                    } else {
                        AppUtil.showDialogNotRight(context, null);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Caps the visible rows at five. For example, seven consents show five, and the other two
        // wait in the list until removals make room.
        return _consents.size() <= 5 ? _consents.size() : 5;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Called with the tapped row's position. NO_POSITION (-1) is ignored.
     */
    private void notifyExpandLayout(int selectedPosition) {
        if (selectedPosition != -1) {
            if (_consents != null && _consents.size() > 0) {
                // Clears every flag first, so after this call exactly one item is expanded.
                for (int i = 0; i < _consents.size(); i++) {
                    _consents.get(i).IsExpand = false;
                }
                _consents.get(selectedPosition).IsExpand = true;
                // A full refresh, because any visible row may have been the one previously
                // expanded.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the current student's response and tells the user whether it was saved; the card was
     * already removed before this call.
     */
    private void agreeConsentRsvp(String consentItemId, boolean consentResponse) {
        // The request is sent for the student id held by AppUtil. Both trailing arguments are
        // passed as null.
        ConsentService service = new ConsentService();
        Call<ResponseBody> call = service.saveConsentResponse(AppUtil.getStudentId(), consentItemId, consentResponse, null, null);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success HTTP status is shown like a network failure, with the try-again
                // message. Success shows an approval or disapproval message, depending on the
                // response that was sent.
                if (!response.isSuccessful()) {
                    MDToast.makeText(context, context.getResources().getString(R.string.tryAgain), MDToast.LENGTH_SHORT, 3).show();
                } else if (consentResponse) {
                    MDToast.makeText(context, context.getResources().getString(R.string.txt_about_your_approval), MDToast.LENGTH_SHORT, 1).show();
                } else {
                    MDToast.makeText(context, context.getResources().getString(R.string.txt_about_your_disapproval), MDToast.LENGTH_SHORT, 1).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Nothing is put back into the list here, so a failed send leaves the card
                // removed.
                MDToast.makeText(context, context.getResources().getString(R.string.tryAgain), MDToast.LENGTH_SHORT, 3).show();
            }
        });
    }


    /**
     * confirm picks the heading text and is also the response value sent. position is the list
     * index to remove when the user says yes.
     */
    private void showDialogConfirm(final Context context, final String consentItemId, final boolean confirm, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent because the dialog builder owns the view.
        View inflate1 = View.inflate(context, R.layout.dialog_confirm_consent_send, null);
        builder.setView(inflate1);

        TextView textViewHeading = inflate1.findViewById(R.id.textView);
        TextView yes = inflate1.findViewById(R.id.txt_yes);
        TextView no = inflate1.findViewById(R.id.txt_no);
        if (confirm) {
            textViewHeading.setText(context.getResources().getString(R.string.txt_consent_agree_confirm));
        } else {
            textViewHeading.setText(context.getResources().getString(R.string.txt_consent_disagree_confirm));
        }

        // The listeners are attached to the dialog's own views after show(), so yes and no each
        // close the dialog before acting.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The item is removed before the request is sent, so the card disappears whatever
                // the server answers; the user is told once it answers.
                _consents.remove(position);
                // Notifying the removal at the same index animates the card out without rebinding
                // the other rows.
                notifyItemRemoved(position);
                // Past five items, the next held item moves into the freed last slot.
                if (_consents.size() >= 5) {
                    // Example: with seven items, removing index 2 leaves six. The item that was at
                    // index 5 is now at index 4 and becomes the fifth visible row.
                    notifyItemInserted(4);
                }
                // When the last consent is gone, DashboardActivity hides the whole consent
                // section.
                if (_consents != null && _consents.size() == 0) {
                    ((DashboardActivity) context).consentLayoutHide();
                }
                // Runs after the list update, so the UI changes without waiting for the network.
                agreeConsentRsvp(consentItemId, confirm);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Inner (non-static) class. Its fields are filled by
     * DashboardConsentAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileImage)
        ImageView profileImage;
        @BindView(R.id.profileText)
        TextView profileText;
        @BindView(R.id.messageSender)
        TextView messageSender;
        @BindView(R.id.attachment)
        TextView attachment;
        @BindView(R.id.messageSubject)
        TextView messageSubject;
        @BindView(R.id.layout_show_hide)
        LinearLayout layoutShowHide;
        @BindView(R.id.messageBody)
        TextView messageBody;
        @BindView(R.id.days)
        TextView days;
        @BindView(R.id.messageType)
        TextView messageType;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReplyClick;
        @BindView(R.id.icon_reply)
        TextView iconReply;
        @BindView(R.id.btnAgree)
        TextView btnAgree;
        @BindView(R.id.btnDisagree)
        TextView btnDisagree;
        @BindView(R.id.sendResponse)
        LinearLayout layoutSendResponse;
        @BindView(R.id.layout_clickable)
        RelativeLayout layoutClickable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the font calls below need the fields to be
            // non-null.
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(profileText);
            MainApplication.getInstance().setFontRegular(messageSender);
            MainApplication.getInstance().setFontRegular(days);
            MainApplication.getInstance().setFontRegular(messageBody);
            MainApplication.getInstance().setFontSemiBold(messageSubject);
            MainApplication.getInstance().setFontSemiBold(messageType);
            // attachment and iconReply use the icon font, so their text is drawn as glyphs.
            MainApplication.getInstance().setFontIconMoon(attachment);
            MainApplication.getInstance().setFontIconMoon(iconReply);
        }
    }


}
