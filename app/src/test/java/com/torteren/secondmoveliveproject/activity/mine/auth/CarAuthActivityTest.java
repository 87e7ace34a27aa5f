/*
 * Tests the car verification screen against a StubServer with user 1 signed in. Photos chosen
 * through MatisseActivity are uploaded, and a submit with a brand and both uploaded photos stores
 * one CAR auth row and finishes the screen. photo(), pick() and submit() are static and
 * package-visible, so EduAuthActivityTest reuses them with the same slot and button ids. The tests
 * cover a picker reply without data, an upload while the server is stopped, upload replies passed
 * straight to CarAuthUploadCallBack, and each check submit makes.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarAuthActivityTest {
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

    /**
     * Writes four bytes, not an image, under name in the cache directory, replacing any file
     * there, and returns the path.
     */
    static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        return file.getPath();
    }

    /** Taps an image slot, checks that the picker opens, and answers with the path (none: no data). */
    static void pick(Activity activity, int slot, String path) {
        activity.findViewById(slot).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent data = path == null ? null
                : new Intent().putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(path)));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        // Waits so the upload this reply starts has ended before the caller reads the path.
        Host.awaitNetwork();
    }

    /**
     * Taps ll_sqjr, the submit row, then waits so a successful submit has reached the server
     * before the asserts read auths.
     */
    static void submit(Activity activity) {
        activity.findViewById(R.id.ll_sqjr).performClick();
        Host.awaitNetwork();
    }

    @Test
    public void photosUploadAndRequestIsStored() throws Exception {
        CarAuthActivity activity = Robolectric.buildActivity(CarAuthActivity.class).setup().get();
        assertEquals("车辆认证", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        pick(activity, R.id.ivCertificate1, photo("front.jpg"));
        // A reply with no data leaves the back path null.
        pick(activity, R.id.ivCertificate2, null);
        assertNull(activity.getBackImagePath());
        submit(activity);
        // With no brand, submit stops at the brand check. With a brand but no back photo, it stops
        // at the hand-held licence check.
        assertEquals("品牌/型号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etGraduatedSchool)).setText("宝马 X5");
        submit(activity);
        assertEquals("请上传手持行驶证照片", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.ivCertificate2, photo("back.jpg"));
        // After upload, both paths hold the server's values starting with upload in place of the
        // local file paths, and the stored row copies them.
        assertTrue(activity.getFrontImagePath().startsWith("upload"));
        assertTrue(activity.getBackImagePath().startsWith("upload"));
        submit(activity);
        JsonObject auth = server.db().getAsJsonArray("auths").get(0).getAsJsonObject();
        assertEquals("CAR", auth.get("type").getAsString());
        assertEquals(1, auth.get("userId").getAsInt());
        assertEquals("宝马 X5", auth.get("carBrand").getAsString());
        assertEquals(activity.getFrontImagePath(), auth.get("image").getAsString());
        assertEquals(activity.getBackImagePath(), auth.get("image2").getAsString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedUploadIsToldAndLeavesNothingToSubmit() throws Exception {
        CarAuthActivity activity = Robolectric.buildActivity(CarAuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etGraduatedSchool)).setText("宝马 X5");
        // Stopping the server makes the front upload fail, which shows exactly one toast and
        // leaves the path null.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        pick(activity, R.id.ivCertificate1, photo("front.jpg"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(activity.getFrontImagePath());
        // A back path set by hand doesn't get past the check: submit still asks for the front
        // photo.
        activity.setBackImagePath("upload/b.jpg");
        submit(activity);
        assertEquals("请上传行驶证正面照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadRepliesKeepLocalPathAndRejectedSubmitStays() {
        CarAuthActivity activity = Robolectric.buildActivity(CarAuthActivity.class).setup().get();
        activity.setFrontImagePath("/sdcard/a.jpg");
        // A code 0 reply with an empty data array leaves the local path. A code 1 reply toasts its
        // msg and also leaves the path.
        new CarAuthUploadCallBack(activity.getFrontRequestCode(), activity).onSuccess("{\"code\":0,\"msg\":\"成功\",\"data\":[]}");
        assertEquals("/sdcard/a.jpg", activity.getFrontImagePath());
        new CarAuthUploadCallBack(activity.getFrontRequestCode(), activity).onSuccess("{\"code\":1,\"msg\":\"请选择文件\"}");
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertEquals("/sdcard/a.jpg", activity.getFrontImagePath());

        // With both paths local and never uploaded, submit shows the not-uploaded toast, stays
        // open and stores no auth row.
        activity.setBackImagePath("/sdcard/b.jpg");
        ((EditText) activity.findViewById(R.id.etGraduatedSchool)).setText("宝马 X5");
        submit(activity);
        assertEquals("图片未上传", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.db().getAsJsonArray("auths").size());
    }
}
