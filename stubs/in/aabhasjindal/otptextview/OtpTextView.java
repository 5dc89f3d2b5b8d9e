// Stand-in for OtpTextView (in.aabhasjindal.otptextview), which no registry here serves:
// an entry of four one-digit boxes.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OtpTextView extends LinearLayout {
    public final List<ItemView> itemViews = new ArrayList<>();

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 4; i++) {
            ItemView itemView = new ItemView(context);
            itemViews.add(itemView);
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The digits typed, box by box. */
    public String getOTP() {
        StringBuilder otp = new StringBuilder();
        for (ItemView itemView : itemViews) otp.append(itemView.getText());
        return otp.toString();
    }
}
