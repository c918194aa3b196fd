/*
 * Segments Japanese text with TinySegmenter and classifies the tokens with a fastText model built
 * in memory. tinyModel writes a little-endian header, a five-entry dictionary, a 3-by-2 input
 * matrix and a 2-by-2 output matrix; predict scores a token list against it and returns the best
 * label with its log probability. Input that does not start with the expected header is refused
 * with IOException.
 */
package fasttext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.valbevio.io.BasicCodePointReader;
import net.valbevio.tinysegmenter.TinySegmenter;

import org.junit.Test;

/** The word categorizer's pieces: TinySegmenter tokens fed to a fastText classifier. */
public class FastTextTest {

    /** A 2-dimensional softmax model: "天気" points to __label__weather, "音楽" to __label__music. */
    private static byte[] tinyModel() {
        String[] words = {"</s>", "天気", "音楽", "__label__weather", "__label__music"};
        // Little-endian to match the order the loader reads; 4096 bytes is more than the model
        // needs, and the unused tail is cut off at the end.
        ByteBuffer b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(793712314).putInt(12);
        int[] args = {2, 5, 5, 1, 5, 1, 3, 3, 0, 0, 0, 100}; // dim ws epoch minCount neg wordNgrams loss=softmax model=sup bucket minn maxn lrUpdateRate
        for (int a : args) b.putInt(a);
        b.putDouble(1e-4);
        b.putInt(5).putInt(3).putInt(2).putLong(10).putLong(-1);
        for (int i = 0; i < words.length; i++) {
            // Each entry is the UTF-8 word, a zero byte ending it, a count of 1 and a final byte
            // that is 1 only for the two __label__ entries (i >= 3).
            b.put(words[i].getBytes(StandardCharsets.UTF_8)).put((byte) 0).putLong(1).put((byte) (i >= 3 ? 1 : 0));
        }
        b.put((byte) 0).putLong(3).putLong(2);
        // Read as three rows of two: </s> is (0,0), 天気 is (1,0) and 音楽 is (0,1), so the two known
        // words point in different directions.
        float[] input = {0f, 0f, 1f, 0f, 0f, 1f};
        for (float f : input) b.putFloat(f);
        b.put((byte) 0).putLong(2).putLong(2);
        // Read as two rows of two: __label__weather is (4,0) and __label__music is (0,4), so a
        // hidden vector with a larger first component scores weather higher.
        float[] output = {4f, 0f, 0f, 4f};
        for (float f : output) b.putFloat(f);
        // Keeps only the bytes written, so the loader sees the model without the buffer's trailing
        // zeros.
        return Arrays.copyOf(b.array(), b.position());
    }

    private static List<String> tokens(String text) throws IOException {
        TinySegmenter seg = new TinySegmenter(new BasicCodePointReader(new StringReader(text)), 100, 100);
        List<String> out = new ArrayList<>();
        // next() returns null once the text is used up.
        for (TinySegmenter.Token t = seg.next(); t != null; t = seg.next()) {
            out.add(t.str);
        }
        return out;
    }

    @Test
    public void segmentsAndClassifies() throws IOException {
        List<String> tokens = tokens("明日の天気を教えて");
        assertEquals(Arrays.asList("明日", "の", "天気", "を", "教え", "て"), tokens);

        FastText model = FastText.load(new ByteArrayInputStream(tinyModel()));
        // 天気 is the only dictionary word among these tokens, so its row (1,0) gives the hidden
        // vector only a first component and weather outscores music.
        FastTextPrediction p = model.predict(tokens);
        assertEquals("__label__weather", p.label());
        assertTrue(Math.exp(p.logProbability()) > 0.5);
        // 音楽's row (0,1) leans the other way, so music wins.
        assertEquals("__label__music", model.predict(tokens("音楽をかけて")).label());
    }

    @Test
    public void unknownWordsTie() throws IOException {
        FastText model = FastText.load(new ByteArrayInputStream(tinyModel()));
        // only the end-of-sentence row is known: its vector is zero, so both labels tie at 0.5
        assertEquals(0.5, Math.exp(model.predict(tokens("こんにちは")).logProbability()), 1e-6);
    }

    @Test(expected = IOException.class)
    public void rejectsOtherFiles() throws IOException {
        // Eight bytes that do not form the expected header.
        FastText.load(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}));
    }
}
