/*
 * Covers the watermark-removal screen: the one-time guide, marking rectangles on an
 * ImageLabelView, sending them with the picture to the inpainting service, and saving the result
 * as a work. Touch points are given in picture pixels and mapped onto the fitted view by drag,
 * while assertRect reads rectangles back in picture pixels, so both sides of each check use one
 * coordinate system. Two further tests call the service and compressor classes directly.
 */
package com.belrerix.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.belrerix.host.Phone;
import com.belrerix.photoeditor.base.Constants;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.helper.Compresser;
import com.belrerix.photoeditor.ui.activity.CompleteActivity;
import com.belrerix.photoeditor.ui.activity.WatermarkRemoveActivity;
import com.belrerix.photoeditor.utils.aip.AuthService;
import com.belrerix.photoeditor.utils.aip.Base64Util;
import com.belrerix.photoeditor.utils.aip.HttpUtil;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lyc.imagelabel.ImageLabelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The remove-watermark job: rectangles marked on the picture, filled by the (stand-in) Baidu server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkRemoveTest {

    @Test
    public void markedWatermarkIsFilledAndSaved() throws IOException {
        // A white watermark inside the red quarter.
        File picture = Jobs.picture("mark.jpg", 400, 300);
        // The decoded bitmap is immutable, so a mutable ARGB_8888 copy is made for the Canvas to
        // draw on.
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // The white block spans 60,50 to 140,110, inside the area marked later.
        new Canvas(bitmap).drawRect(60, 50, 140, 110, white);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The edited picture is written back over the same file, so the picker offers the
            // marked version.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Phone phone = Jobs.home();
        phone.click(R.id.layout_remove_watermark);
        Jobs.pick(phone, 0);
        assertTrue(phone.top() instanceof WatermarkRemoveActivity);

        // The first run shows the guide and the hint.
        phone.waitFor(() -> phone.top().findViewById(R.id.tv_i_know) != null);
        assertEquals(View.VISIBLE, phone.view(R.id.bubbleLayout).getVisibility());
        phone.screenshot("remove-watermark-1-guide");
        phone.click(R.id.tv_i_know);
        assertNull(phone.top().findViewById(R.id.tv_i_know));
        // Dismissing the guide stores watermark_tips as true; the second test stores it beforehand
        // so no guide appears.
        assertTrue(SPUtils.getInstance().getBoolean("watermark_tips"));

        phone.click(R.id.btn_confirm);
        // Confirming with nothing marked only shows a toast and stays on the screen.
        assertEquals("请先标注需要修复的区域", ShadowToast.getTextOfLatestToast());

        ImageLabelView labels = phone.view(R.id.labelView);
        // The marked area 50,40 to 150,120 surrounds the white block with a 10 pixel margin on
        // every side.
        drag(phone, labels, 400, 300, 50, 40, 150, 120);
        // Drawing a rectangle hides the hint bubble.
        assertEquals(View.GONE, phone.view(R.id.bubbleLayout).getVisibility());
        assertRect(labels, 0, 50, 40, 150, 120);
        phone.screenshot("remove-watermark-2-marked");

        phone.click(R.id.btn_confirm);
        phone.waitFor(() -> phone.top() instanceof CompleteActivity);
        List<ImageWorksEntity> works = Jobs.works();
        assertEquals(1, works.size());
        assertEquals("remove_watermark", works.get(0).getImageType());
        assertEquals(400, works.get(0).getWidth());
        assertEquals(300, works.get(0).getHeight());
        File saved = new File(works.get(0).getImagePath());
        // The former white point at 100,80 must be red again after filling, and the untouched
        // point at 300,80 green.
        Jobs.assertColor(Color.RED, Jobs.pixel(saved, 100, 80), 40);
        Jobs.assertColor(Color.GREEN, Jobs.pixel(saved, 300, 80), 40);
        // Leaving the screen cleared the upload copy.
        assertTrue(FileUtils.listFilesInDirWithFilter(PathUtils.getExternalAppFilesPath(), File::isFile, true).isEmpty());
    }

    @Test
    public void rectanglesStayInBitmapPixelsWhenMovedAndResized() {
        // The picture is 200x400, a ratio of 2, over 1.5, so the view is 480 dp high and, fitted,
        // half as wide.
        Jobs.picture("tall.jpg", 200, 400);
        Phone phone = Jobs.home();
        SPUtils.getInstance().put("watermark_tips", true);
        phone.click(R.id.layout_remove_watermark);
        Jobs.pick(phone, 0);
        View bubble = phone.view(R.id.bubbleLayout);
        phone.waitFor(() -> bubble.getVisibility() == View.VISIBLE);
        // The guide is shown once; a picture over 1.5 times taller than wide gets a 480 dp high view.
        assertNull(phone.top().findViewById(R.id.tv_i_know));
        ImageLabelView labels = phone.view(R.id.labelView);
        assertEquals(SizeUtils.dp2px(480), labels.getHeight());
        assertEquals(SizeUtils.dp2px(480) / 2, labels.getWidth());

        drag(phone, labels, 200, 400, 20, 40, 100, 140);
        assertRect(labels, 0, 20, 40, 100, 140);
        // The drawn rectangle is selected, so the next drag inside it moves it, one at its corner resizes it.
        drag(phone, labels, 200, 400, 60, 90, 80, 110);
        assertRect(labels, 0, 40, 60, 120, 160);
        // Starting at the corner 120,160 and ending at 150,200 moves only the right and bottom
        // edges, giving 40,60,150,200.
        drag(phone, labels, 200, 400, 120, 160, 150, 200);
        assertRect(labels, 0, 40, 60, 150, 200);
        phone.click(R.id.tv_matrix);
        // After clicking tv_matrix, a drag in an empty area adds a second rectangle at index 1 and
        // leaves the first as it was.
        drag(phone, labels, 200, 400, 10, 300, 190, 380);
        assertEquals(2, labels.labels().get(0).size());
        assertRect(labels, 1, 10, 300, 190, 380);
        assertRect(labels, 0, 40, 60, 150, 200);
    }

    @Test
    public void serverGivesTokensOnlyForTheAppsCredentials() throws Exception {
        new Phone();
        // The app's credentials give a token, while the app key with another secret gives null.
        String token = AuthService.getAuth();
        assertNotNull(token);
        assertNull(AuthService.getAuth(Constants.BaiduApi.API_KEY, "other"));
        // The request body holds the base64 picture and one 5x5 rectangle at 1,1.
        String body = "{\"image\":\"" + Base64Util.encode(FileIOUtils.readFile2BytesByStream(Jobs.picture("t.jpg", 40, 30)))
                + "\",\"rectangle\":[{\"left\":1,\"top\":1,\"width\":5,\"height\":5}]}";
        String url = Constants.BaiduApi.HOST + "/rest/2.0/image-process/v1/inpainting";
        // The token with one extra character is refused with error_code 110, while the exact token
        // gets an image field that decodes to a bitmap.
        assertEquals(110, new JSONObject(HttpUtil.post(url, token + "x", "application/json", body)).getInt("error_code"));
        assertNotNull(Base64Util.base64ToBitmap(new JSONObject(HttpUtil.post(url, token, "application/json", body)).getString("image")));
    }

    @Test
    public void compressorReturnsNullWhenItCannotDecodeOrWrite() {
        new Phone();
        // A file holding text under a .jpg name cannot be decoded, so compressing it gives null.
        File broken = new File(PathUtils.getExternalAppCachePath(), "broken.jpg");
        FileIOUtils.writeFileFromString(broken, "not a picture");
        assertNull(new Compresser.Builder().build().compressToFile(broken));
        // A save folder under a plain file, where no cache file can be made.
        assertNull(new Compresser.Builder().setSaveDir(broken.getPath()).build().compressToFile(Jobs.picture("c.jpg", 40, 30)));
    }

    /** Drags a finger over the label view between two points of the picture, which it shows fitted and centred. */
    private static void drag(Phone phone, View view, int width, int height, float x0, float y0, float x1, float y1) {
        // Jobs.fitted turns three picture points, start, midpoint and end, into view coordinates,
        // so the touch has a move between press and release, and 0 is given where the splice test
        // gives 700 for a long press.
        Jobs.touch(phone, view, 0, Jobs.fitted(view, width, height, x0, y0, (x0 + x1) / 2, (y0 + y1) / 2, x1, y1));
    }

    /** The rectangle's data as the app reads it for the request: left, top, right, bottom in the picture's pixels. */
    private static void assertRect(ImageLabelView labels, int index, float left, float top, float right, float bottom) {
        // getData fills no point here and returns the rectangle as a float array; all rectangles
        // in these tests are added to the first label list.
        float[] data = (float[]) labels.labels().get(0).get(index).getData(new PointF(), new PointF());
        // The half-pixel tolerance allows rounding when view coordinates are mapped back to
        // picture pixels.
        assertArrayEquals(new float[]{left, top, right, bottom}, data, 0.5f);
    }
}
