package co.galtefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import co.galtefen.databinding.LayoutMeridianMapLayoutManagerBinding;
import co.galtefen.databinding.LayoutMeridianMapLayoutManagerBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;

/** DataBindingUtil finds each binding layout of the app through the merged mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperLookupTest {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @Test
    public void inflateGoesThroughTheMapper() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutMeridianMapLayoutManagerBinding binding =
                LayoutMeridianMapLayoutManagerBinding.inflate(LayoutInflater.from(context));

        assertTrue(binding instanceof LayoutMeridianMapLayoutManagerBindingImpl);
        assertSame(binding.getRoot(), binding.meridianMapFragmentContainer);
        assertEquals(R.id.meridian_map_fragment_container, binding.getRoot().getId());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    /**
     * Every layout whose root carries a "layout/<name>_0" tag must be known to the mapper that
     * DataBindingUtil loads: its tag gives back its layout id, and a view under that id with a
     * foreign tag is refused by the case of that very layout.
     */
    @Test
    public void everyBindingLayoutIsMapped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field mapperField = DataBindingUtil.class.getDeclaredField("sMapper");
        mapperField.setAccessible(true);
        DataBinderMapper mapper = (DataBinderMapper) mapperField.get(null);
        assertEquals("androidx.databinding.DataBinderMapperImpl", mapper.getClass().getName());

        int bindingLayouts = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            String tag = rootTag(context, layoutId);
            if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
                continue;
            }
            bindingLayouts++;
            assertEquals(tag, "layout/" + field.getName() + "_0");
            assertEquals(tag, layoutId, mapper.getLayoutId(tag));

            View view = new View(context);
            view.setTag("layout/not_this_one_0");
            try {
                mapper.getDataBinder(null, view, layoutId);
                fail("no binding case for " + tag);
            } catch (IllegalArgumentException expected) {
                assertEquals("The tag for " + field.getName() + " is invalid. Received: layout/not_this_one_0",
                        expected.getMessage());
            }
        }
        assertEquals(222, bindingLayouts);
        assertEquals(0, mapper.getLayoutId("layout/not_this_one_0"));
    }

    private static String rootTag(Context context, int layoutId) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(layoutId)) {
            int event = parser.getEventType();
            // A <merge> root carries no tag: its first child carries "layout/<name>_0".
            while ((event != XmlPullParser.START_TAG || "merge".equals(parser.getName()))
                    && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            return event == XmlPullParser.START_TAG ? parser.getAttributeValue(ANDROID_NS, "tag") : null;
        }
    }
}
