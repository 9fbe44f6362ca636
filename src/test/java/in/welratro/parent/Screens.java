/*
 * Test helpers that draw a view tree into an ARGB bitmap, optionally with a dialog window drawn on
 * top, and write it as a PNG under the screenshot.dir directory. visibleText walks the same tree
 * depth-first and builds an indented outline of the visible views with their ids, text and sizes,
 * for checking what a screen shows.
 */
package in.welratro.parent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Renders an activity's window to a PNG, and lists the text a person would see. */
final class Screens {
    private Screens() {
    }

    static Bitmap render(View root) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The activity's window with a dialog's window on top (dimmed behind, centred as a dialog is). */
    static Bitmap renderWithDialog(Activity activity, android.app.Dialog dialog) {
        Bitmap bitmap = render(activity.getWindow().getDecorView());
        Canvas canvas = new Canvas(bitmap);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            // The alpha is the window's dimAmount scaled to 0–255, so 0.6 gives 153, painted as
            // black over the whole activity.
            canvas.drawColor(android.graphics.Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
        }
        View decor = dialog.getWindow().getDecorView();
        canvas.save();
        // Centres the dialog: a 1080-wide bitmap with an 800-wide dialog gives a 140 px left
        // offset. The save and restore around this keep the shift out of later draws.
        canvas.translate((bitmap.getWidth() - decor.getWidth()) / 2f, (bitmap.getHeight() - decor.getHeight()) / 2f);
        decor.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    static File savePng(Bitmap bitmap, File file) throws IOException {
        // Missing directories are created first. The file must have a parent, which saveScreen
        // always supplies.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static File saveScreen(Activity activity, String name) throws IOException {
        // The output directory can be set with the screenshot.dir system property and falls back
        // to target.
        String dir = System.getProperty("screenshot.dir", "target");
        return savePng(render(activity.getWindow().getDecorView()), new File(dir, name));
    }

    static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, 0, sb);
        return sb.toString();
    }

    private static void collect(View v, int depth, StringBuilder sb) {
        // Views that are invisible or gone are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String indent = "  ".repeat(depth);
        // Ids of zero or below get no name. safeName returns an empty string for an id that has no
        // resource entry instead of throwing.
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? safeName(v) : "";
        sb.append(indent).append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        // A finished line looks like two spaces per depth, the class name, an optional #id, the
        // quoted text, then the size, for example: TextView #txt_name "Maths"  [200x40].
        sb.append("  [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    private static String safeName(View v) {
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
