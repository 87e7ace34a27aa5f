/*
 * The start command's host: under Robolectric it starts the backend stand-in, signs in user 1 of the data file,
 * opens the screen named by -Dscreen (an activity, or a fragment in a bare host screen; the class name under
 * com.torteren.secondmoveliveproject), prints the texts on it and writes a PNG of it to -Dscreen.out.
 * Run through Maven: mvn -q test -Dtest=ScreenLauncher -Dscreen=activity.mine.fragment.MyFansFragment
 */
package stubs.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ScreenLauncher {
    @Test
    public void launch() throws Exception {
        String name = System.getProperty("screen", "");
        if (name.isEmpty()) name = "activity.mine.fragment.MyFansFragment";
        StubServer server = Host.startServer();
        try {
            Host.signIn(server, 1);
            Class<?> type = Class.forName("com.torteren.secondmoveliveproject." + name);
            Activity activity;
            if (Fragment.class.isAssignableFrom(type)) {
                Fragment fragment = Host.host((Fragment) type.getDeclaredConstructor().newInstance());
                activity = fragment.requireActivity();
            } else {
                Intent intent = new Intent().setClassName("com.torteren.secondmoveliveproject", type.getName());
                activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
                Host.awaitNetwork();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + name);
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            String out = System.getProperty("screen.out", "screen.png");
            try (OutputStream file = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("== picture: " + out);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
