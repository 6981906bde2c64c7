package org.json.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What callers of the org.json.alipay replacement rely on. */
@RunWith(RobolectricTestRunner.class)
public class JSONObjectTest {
    /** Nested objects and arrays come back as the org.json.alipay types, and a change to one shows in its parent. */
    @Test
    public void nestedValuesAreAlipayTypesLinkedToTheParent() throws Exception {
        JSONObject o = new JSONObject("{\"a\":{\"b\":1},\"l\":[{\"c\":\"x\"}]}");
        o.getJSONObject("a").put("b", 2);
        assertEquals(2, o.m("a").getInt("b"));
        assertEquals("x", o.getJSONArray("l").getJSONObject(0).getString("c"));
        assertEquals("{\"a\":{\"b\":2},\"l\":[{\"c\":\"x\"}]}", o.toString());
    }

    /** Bad or missing text and missing names throw org.json.alipay.JSONException, which callers catch. */
    @Test
    public void failuresThrowTheAlipayException() {
        assertThrows(JSONException.class, () -> new JSONObject("{"));
        assertThrows(JSONException.class, () -> new JSONObject((String) null));
        assertThrows(JSONException.class, () -> new JSONObject().getString("none"));
    }

    /** The obfuscated one-letter names write and read with their fallbacks. */
    @Test
    public void obfuscatedNamesWriteAndReadWithFallbacks() throws Exception {
        JSONObject o = new JSONObject().b("n", 3).a("s", (Object) "v");
        assertEquals(3, o.a("n", 0));
        assertEquals("v", o.g("s"));
        assertEquals("d", o.a("none", "d"));
        assertEquals("", o.o("none"));
    }
}
