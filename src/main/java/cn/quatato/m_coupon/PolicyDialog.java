/*
 * Shows a consent dialog whose body text carries two tappable links, and reports the user's choice
 * through one listener. onCreate inflates dialog_policy, finds the three text views, builds the
 * body in showContent and wires the two buttons. Each button closes the dialog first and then
 * calls the listener. The link spans call the same listener without closing the dialog. The
 * listener field is read only at tap time, so it can be set before or after show().
 */
package cn.quatato.m_coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PolicyDialog extends Dialog {

    private TextView contentTv;
    private TextView cancelTv;
    private TextView sureTv;
    private Context mContext;
    /**
     * Shared by both buttons and both links; read when a tap happens, not captured when the spans
     * are built.
     */
    private OnPolicyDialogListener onPolicyDialogListener;

    public PolicyDialog(@NonNull Context context) {
        super(context, R.style.transparencyDialog2);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy);
        // These ids must exist in dialog_policy; otherwise the fields stay null and showContent or
        // setOnClickListener throws.
        contentTv = findViewById(R.id.contentTv);
        cancelTv = findViewById(R.id.cancelTv);
        sureTv = findViewById(R.id.sureTv);

        showContent();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing happens before the callback, so the listener runs with the dialog
                // already dismissed.
                dismiss();
                if (onPolicyDialogListener != null) {
                    onPolicyDialogListener.onCancel();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onPolicyDialogListener != null) {
                    onPolicyDialogListener.onSure();
                }
            }
        });
    }

    private void showContent() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String contentStr = "请您务必审慎阅读、充分理解“用户协议”和“隐私协议”各条款，包括但不限于：为了向您展示商品和服务，我们将收集您的手机号码等个人信息。\n您可阅读";
        spannableStringBuilder.append(contentStr);
        spannableStringBuilder.append(createUserProtocolLink("《用户协议》"));
        // The color span covers the last 6 characters, exactly the just-appended 《用户协议》, brackets
        // included; INCLUSIVE_EXCLUSIVE keeps the next append of 和 uncolored.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1C9CD5"))
                , spannableStringBuilder.length() - 6, spannableStringBuilder.length()
                ,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(createPrivacyPolicyLink("《隐私政策》"));
        // Same 6-character offset for 《隐私政策》; if either label changes length, its offset must
        // change with it.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1C9CD5"))
                , spannableStringBuilder.length() - 6, spannableStringBuilder.length()
                ,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
        contentTv.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would show but do nothing.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wraps the whole label in one ClickableSpan that forwards taps to onUserProtocol and leaves
     * the dialog open.
     */
    private SpannableString createUserProtocolLink(String text) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                    onPolicyDialogListener.onUserProtocol();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing but turns the underline off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same construction as createUserProtocolLink, forwarding to onPrivacyPolicy instead.
     */
    private SpannableString createPrivacyPolicyLink(String text) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onPolicyDialogListener.onPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setOnPolicyDialogListener(OnPolicyDialogListener onPolicyDialogListener) {
        this.onPolicyDialogListener = onPolicyDialogListener;
    }

    /**
     * onCancel and onSure come after dismiss; onUserProtocol and onPrivacyPolicy come while the
     * dialog still shows.
     */
    public interface OnPolicyDialogListener {
        void onCancel();
        void onSure();
        void onUserProtocol();
        void onPrivacyPolicy();
    }
}
