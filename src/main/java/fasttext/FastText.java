/*
 * Loads a fastText supervised classifier from its binary model file and predicts the most likely
 * label for a list of tokens. load reads the header, dictionary, optional prune index and the
 * input and output matrices, in file order, through the little-endian reader at the bottom of the
 * file. predict turns the tokens into input-row ids: word rows, character n-gram buckets and word
 * n-gram buckets. It averages those rows into a hidden vector and scores each label against the
 * output matrix. The hashing and bucket mapping must stay identical to the model's, or the ids
 * point at the wrong rows.
 */
package fasttext;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fastText supervised classifier read from a model file in fastText's binary format (.bin, version 11/12,
 * not quantized). predict() averages the input vectors of the words, their character n-grams and word
 * n-grams and scores the labels with the output matrix (softmax, negative sampling or one-vs-all loss).
 */
public class FastText {
    private static final int MAGIC = 793712314;
    private static final String EOS = "</s>";
    /**
     * Loss codes as stored in the header: load rejects only LOSS_HS, predict uses softmax for
     * LOSS_SOFTMAX and a per-label sigmoid for every other code.
     */
    private static final int LOSS_HS = 1, LOSS_NS = 2, LOSS_SOFTMAX = 3, LOSS_OVA = 4;

    private int dim;
    private int wordNgrams;
    private int loss;
    private int bucket;
    private int minn;
    private int maxn;
    private int nwords;
    private int nlabels;
    private final List<String> words = new ArrayList<>();
    private final List<Boolean> isLabel = new ArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();
    /**
     * With pruneIndexSize -1 (version 11) bucket ids are used as they are; 0 drops all n-grams; a
     * positive size keeps only buckets found in pruneIndex, renumbered to its values.
     */
    private final Map<Integer, Integer> pruneIndex = new HashMap<>();
    private long pruneIndexSize;
    /**
     * The input rows are the nwords word rows followed by the n-gram rows; the output has one row
     * per label.
     */
    private float[][] input;
    private float[][] output;

    private FastText() {
    }

    /** Reads the model file; an unreadable or unsupported file throws UncheckedIOException. */
    public static FastText loadModel(String path) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return load(in);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static FastText load(InputStream stream) throws IOException {
        LittleEndian in = new LittleEndian(stream);
        if (in.readInt() != MAGIC) {
            throw new IOException("not a fastText model");
        }
        int version = in.readInt();
        if (version != 11 && version != 12) {
            throw new IOException("unsupported fastText model version " + version);
        }
        FastText ft = new FastText();
        ft.dim = in.readInt();
        // Unused header fields are still read so that the stream stays aligned with the dictionary
        // that follows.
        in.readInt(); // ws
        in.readInt(); // epoch
        in.readInt(); // minCount
        in.readInt(); // neg
        ft.wordNgrams = in.readInt();
        ft.loss = in.readInt();
        int model = in.readInt(); // model
        ft.bucket = in.readInt();
        ft.minn = in.readInt();
        ft.maxn = in.readInt();
        if (version == 11 && model == 3) { // supervised models of version 11 use no character n-grams
            ft.maxn = 0;
        }
        in.readInt(); // lrUpdateRate
        in.readDouble(); // t
        int size = in.readInt();
        ft.nwords = in.readInt();
        ft.nlabels = in.readInt();
        in.readLong(); // ntokens
        ft.pruneIndexSize = version == 12 ? in.readLong() : -1;
        // A dictionary id is the entry's position; predict relies on the label entries coming
        // after the nwords word entries.
        for (int i = 0; i < size; i++) {
            String word = in.readCString();
            in.readLong(); // count
            boolean label = in.readByte() == 1;
            ft.ids.put(word, i);
            ft.words.add(word);
            ft.isLabel.add(label);
        }
        for (long i = 0; i < ft.pruneIndexSize; i++) {
            ft.pruneIndex.put(in.readInt(), in.readInt());
        }
        // A flag byte precedes each matrix, and only 0 (a plain float matrix) can be read.
        if (in.readByte() != 0) {
            throw new IOException("quantized fastText models are not supported");
        }
        ft.input = in.readMatrix();
        if (in.readByte() != 0) {
            throw new IOException("quantized fastText models are not supported");
        }
        ft.output = in.readMatrix();
        // This check runs only after both matrices are read, so the whole file is consumed before
        // the model is rejected.
        if (ft.loss == LOSS_HS) {
            throw new IOException("hierarchical softmax models are not supported");
        }
        return ft;
    }

    /** The most probable label for the tokens, or null when no token is known. */
    public FastTextPrediction predict(List<String> tokens) {
        List<Integer> line = new ArrayList<>();
        List<Long> hashes = new ArrayList<>();
        // Works on a copy, so the caller's list is never changed, and appends the end-of-sentence
        // token as its last word.
        List<String> all = new ArrayList<>(tokens);
        all.add(EOS);
        for (String token : all) {
            Integer wid = ids.get(token);
            // Label tokens give no features and no hash, so they also break no word n-gram chain.
            if (wid != null && isLabel.get(wid)) {
                continue;
            }
            addSubwords(line, token, wid == null ? -1 : wid);
            // The cast to int and back to long sign-extends: a hash of 0x80000000 becomes
            // -2147483648, so the n-gram arithmetic below matches int32 values.
            hashes.add((long) (int) hash(token)); // fastText keeps these as int32
        }
        // Every run of 2 to wordNgrams consecutive hashes is hashed into a bucket, e.g. with
        // wordNgrams 2 and hashes h0, h1, h2 it gives (h0,h1) and (h1,h2); with wordNgrams 1 the
        // inner loop never runs.
        for (int i = 0; i < hashes.size(); i++) {
            long h = hashes.get(i);
            for (int j = i + 1; j < hashes.size() && j < i + wordNgrams; j++) {
                h = h * 116049371L + hashes.get(j);
                // The long product may wrap; the unsigned remainder keeps the bucket in
                // 0..bucket-1 even when h is negative.
                pushHash(line, Long.remainderUnsigned(h, bucket));
            }
        }
        if (line.isEmpty()) {
            return null;
        }
        // The hidden vector is the plain mean of all collected rows, duplicates counted each time.
        double[] hidden = new double[dim];
        for (int id : line) {
            for (int k = 0; k < dim; k++) {
                hidden[k] += input[id][k];
            }
        }
        for (int k = 0; k < dim; k++) {
            hidden[k] /= line.size();
        }
        double[] scores = new double[nlabels];
        double max = Double.NEGATIVE_INFINITY;
        for (int l = 0; l < nlabels; l++) {
            double s = 0;
            for (int k = 0; k < dim; k++) {
                s += output[l][k] * hidden[k];
            }
            scores[l] = s;
            max = Math.max(max, s);
        }
        int best = 0;
        // Subtracting the maximum keeps exp from overflowing, since the largest term becomes
        // exp(0) = 1.
        if (loss == LOSS_SOFTMAX) {
            double z = 0;
            for (int l = 0; l < nlabels; l++) {
                scores[l] = Math.exp(scores[l] - max);
                z += scores[l];
            }
            for (int l = 0; l < nlabels; l++) {
                scores[l] /= z;
            }
        } else {
            for (int l = 0; l < nlabels; l++) {
                scores[l] = 1.0 / (1.0 + Math.exp(-scores[l]));
            }
        }
        for (int l = 1; l < nlabels; l++) {
            if (scores[l] > scores[best]) {
                best = l;
            }
        }
        // Scores below 1e-5 are clamped, so the reported log probability is never below ln(1e-5),
        // about -11.51.
        return new FastTextPrediction(words.get(nwords + best), Math.log(Math.max(scores[best], 1e-5)));
    }

    /**
     * An unknown token contributes only its character n-grams, and a known one its own row plus
     * n-grams when maxn > 0; the end-of-sentence token never gets n-grams.
     */
    private void addSubwords(List<Integer> line, String token, int wid) {
        if (wid < 0) {
            if (!EOS.equals(token)) {
                computeSubwords("<" + token + ">", line);
            }
        } else {
            line.add(wid);
            if (maxn > 0 && !EOS.equals(token)) {
                computeSubwords("<" + token + ">", line);
            }
        }
    }

    /**
     * The word arrives wrapped in angle brackets, and n counts characters, not bytes; for "<cat>"
     * with minn 3 and maxn 3 the n-grams are "<ca", "cat" and "at>".
     */
    private void computeSubwords(String word, List<Integer> line) {
        byte[] b = word.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            // UTF-8 continuation bytes (10xxxxxx) cannot begin a character, so no n-gram starts
            // there.
            if ((b[i] & 0xC0) == 0x80) {
                continue;
            }
            int j = i;
            for (int n = 1; j < b.length && n <= maxn; n++) {
                j++;
                while (j < b.length && (b[j] & 0xC0) == 0x80) {
                    j++;
                }
                // A single-character n-gram is skipped when it is the opening "<" or the closing
                // ">".
                if (n >= minn && !(n == 1 && (i == 0 || j == b.length))) {
                    pushHash(line, hash(b, i, j) % bucket);
                }
            }
        }
    }

    /**
     * A negative id adds nothing; otherwise the id is filtered and renumbered through the prune
     * index when the model has one.
     */
    private void pushHash(List<Integer> line, long id) {
        if (pruneIndexSize == 0 || id < 0) {
            return;
        }
        if (pruneIndexSize > 0) {
            Integer pruned = pruneIndex.get((int) id);
            if (pruned == null) {
                return;
            }
            id = pruned;
        }
        // n-gram rows follow the word rows, hence the nwords offset.
        line.add((int) (nwords + id));
    }

    private static long hash(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        return hash(b, 0, b.length);
    }

    /** FNV-1a over the bytes taken as signed chars, as fastText does. */
    private static long hash(byte[] b, int from, int to) {
        // Each byte is XORed as a sign-extended value, e.g. byte 0xE3 as 0xFFFFFFE3, and the int
        // multiply wraps mod 2^32.
        int h = (int) 2166136261L;
        for (int i = from; i < to; i++) {
            h ^= b[i];
            h *= 16777619;
        }
        // The mask returns the 32-bit hash as a non-negative long.
        return h & 0xFFFFFFFFL;
    }

    /**
     * DataInputStream reads big-endian, so each int and long is byte-reversed to match the file's
     * little-endian layout.
     */
    private static final class LittleEndian {
        private final DataInputStream in;

        LittleEndian(InputStream in) {
            this.in = new DataInputStream(in);
        }

        int readInt() throws IOException {
            return Integer.reverseBytes(in.readInt());
        }

        long readLong() throws IOException {
            return Long.reverseBytes(in.readLong());
        }

        double readDouble() throws IOException {
            return Double.longBitsToDouble(readLong());
        }

        byte readByte() throws IOException {
            return in.readByte();
        }

        /**
         * Reads bytes up to a zero terminator and decodes them as UTF-8; a stream ending before
         * the terminator throws EOFException.
         */
        String readCString() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != 0) {
                if (c < 0) {
                    throw new EOFException();
                }
                out.write(c);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        /**
         * The row and column counts are stored as 64-bit values and cut to int; values are read
         * row by row as little-endian floats.
         */
        float[][] readMatrix() throws IOException {
            int m = (int) readLong();
            int n = (int) readLong();
            float[][] matrix = new float[m][n];
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < n; j++) {
                    matrix[i][j] = Float.intBitsToFloat(readInt());
                }
            }
            return matrix;
        }
    }
}
