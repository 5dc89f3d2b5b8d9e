// Stand-in for OtpTextView's box (not served here): one digit, its state shown as a plain colour.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

public class ItemView extends EditText {
    public ItemView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
        setGravity(Gravity.CENTER);
        setViewState(0);
    }

    /** 2 success (green), -1 error (red), anything else the plain box (grey). */
    public void setViewState(int state) {
        setBackgroundColor(state == 2 ? 0xFFA5D6A7 : state == -1 ? 0xFFEF9A9A : 0xFFE0E0E0);
    }
}
