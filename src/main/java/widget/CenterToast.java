/*
 * Shows a toast built from the center_toast layout and centred on screen with the given text. The
 * public constructor always uses the short duration. init must run after text and duration are
 * set, because it copies them into the view and the toast.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.julanling.common.R;

public class CenterToast extends Toast {
    private String text;
    private int duration = Toast.LENGTH_SHORT;

    private CenterToast(Context context, String text, int duration) {
        super(context);
        this.text = text;
        this.duration = duration;
        init(context);
    }

    public CenterToast(Context context, String text) {
        this(context, text, Toast.LENGTH_SHORT);
    }

    private void init(Context context) {
        View v = View.inflate(context, R.layout.center_toast, null);
        this.setGravity(Gravity.CENTER, 0, 0);
        TextView tv = v.findViewById(R.id.tv_content);

        tv.setText(text);
        this.setDuration(duration);
        this.setView(v);
    }
}
