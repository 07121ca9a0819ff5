package ba.klix.android.model;

/**
 * The editors' value of an article, from the post's raw "koeficijent" (a decimal number), with
 * the colour its badge is shown in: green from 1 up, amber from 0.5, red below.
 */
public class PostCoefficient {

    private final String coefficient;
    private final String color;

    public PostCoefficient(String rawCoefficient) {
        this.coefficient = rawCoefficient.trim();
        double value;
        try {
            value = Double.parseDouble(coefficient.replace(',', '.'));
        } catch (NumberFormatException e) {
            value = 0;
        }
        this.color = value >= 1 ? "#2E7D32" : value >= 0.5 ? "#F9A825" : "#C62828";
    }

    public String getCoefficient() {
        return coefficient;
    }

    public String getColor() {
        return color;
    }
}
