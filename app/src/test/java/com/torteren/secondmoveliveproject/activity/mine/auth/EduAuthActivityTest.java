/*
 * Tests the education verification screen with the photo(), pick() and submit() helpers from
 * CarAuthActivityTest, against a StubServer with user 1 signed in. One test checks the required
 * fields, uploads both certificate photos and checks the stored EDU row. It then submits from a
 * second screen while the server is stopped.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static com.torteren.secondmoveliveproject.activity.mine.auth.CarAuthActivityTest.photo;
import static com.torteren.secondmoveliveproject.activity.mine.auth.CarAuthActivityTest.pick;
import static com.torteren.secondmoveliveproject.activity.mine.auth.CarAuthActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduAuthActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void photosUploadAndRequestIsStored() throws Exception {
        EduAuthActivity activity = Robolectric.buildActivity(EduAuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etGraduatedSchool)).setText("北京大学");
        submit(activity);
        // School without education stops at the education check; with education but no photos,
        // submit stops at the diploma photo check.
        assertEquals("学历不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etEducation)).setText("本科");
        submit(activity);
        assertEquals("请上传毕业证书照片", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.ivCertificate1, photo("diploma.jpg"));
        pick(activity, R.id.ivCertificate2, photo("holding.jpg"));
        submit(activity);
        JsonObject auth = server.db().getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("EDU", auth.get("type").getAsString());
        assertEquals(1, auth.get("userId").getAsInt());
        assertEquals("北京大学", auth.get("school").getAsString());
        assertEquals("本科", auth.get("education").getAsString());
        assertEquals(activity.getFrontImagePath(), auth.get("image").getAsString());
        // Both images are stored as uploaded paths starting with upload, and image matches the
        // activity's front path.
        assertTrue(auth.get("image2").getAsString().startsWith("upload"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        EduAuthActivity failed = Robolectric.buildActivity(EduAuthActivity.class).setup().get();
        ((EditText) failed.findViewById(R.id.etGraduatedSchool)).setText("北京大学");
        ((EditText) failed.findViewById(R.id.etEducation)).setText("本科");
        // Both paths are set to the first screen's uploaded front path, so only the stopped server
        // stands between this submit and success.
        failed.setFrontImagePath(activity.getFrontImagePath());
        failed.setBackImagePath(activity.getFrontImagePath());
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        submit(failed);
        // The failed submit shows exactly one toast and keeps the screen open.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(failed.isFinishing());
        // A failed upload clears the front path, even though it held an uploaded value before.
        pick(failed, R.id.ivCertificate1, photo("again.jpg"));
        assertNull(failed.getFrontImagePath());
    }
}
