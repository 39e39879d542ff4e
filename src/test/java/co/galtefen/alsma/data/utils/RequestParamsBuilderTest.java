package co.galtefen.alsma.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parts of an upload request, and the progress reported while the file is sent. */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsBuilderTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void uploadPartCarriesTheFileAndReportsProgressToTheEnd() throws Exception {
        File file = mFolder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[20000]);
        }
        List<Double> progress = new ArrayList<>();

        MultipartBody.Part part = RequestParamsBuilder.createMultipartBody(file.getPath(), "file", progress::add);
        Buffer sent = new Buffer();
        part.body().writeTo(sent);

        assertEquals("form-data; name=\"file\"; filename=\"photo.jpg\"", part.headers().get("Content-Disposition"));
        assertEquals("image/jpeg", part.body().contentType().toString());
        assertEquals(20000, sent.size());
        assertEquals(100.0, progress.get(progress.size() - 1), 0.001);
        assertTrue(progress.get(0) < 100.0);
    }
}
