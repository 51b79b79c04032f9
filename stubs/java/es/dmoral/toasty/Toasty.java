// Stand-in for the Toasty library (es.dmoral.toasty): a real Toast with a coloured frame, an optional icon and white text.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");

    public static Toast success(Context context, CharSequence message) {
        return custom(context, message, null, SUCCESS_COLOR, Toast.LENGTH_SHORT, false, true);
    }

    public static Toast error(Context context, CharSequence message) {
        return custom(context, message, null, ERROR_COLOR, Toast.LENGTH_SHORT, false, true);
    }

    /**
     * The frame takes tintColor when shouldTint is set; the icon shows when withIcon is set and
     * one is given. The duration is handed to the Toast as it is.
     */
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(24 * density);
        frame.setColor(shouldTint ? tintColor : NORMAL_COLOR);
        layout.setBackground(frame);

        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            int size = (int) (24 * density);
            layout.addView(iconView, new LinearLayout.LayoutParams(size, size));
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding((int) (8 * density), 0, 0, 0);
        layout.addView(text);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
