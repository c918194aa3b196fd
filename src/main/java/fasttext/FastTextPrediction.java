package fasttext;

/** One prediction of a fastText classifier: the label and the natural log of its probability. */
public class FastTextPrediction {
    private final String label;
    private final double logProbability;

    public FastTextPrediction(String label, double logProbability) {
        this.label = label;
        this.logProbability = logProbability;
    }

    public String label() {
        return label;
    }

    public double logProbability() {
        return logProbability;
    }
}
