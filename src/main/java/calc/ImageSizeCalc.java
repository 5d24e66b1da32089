package calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sizes of shown images.
 */
public class ImageSizeCalc {
    public static final ImageSizeCalc INSTANCE = new ImageSizeCalc();

    /** a / b rounded half-up to scale decimals (b 0 gives 0). */
    public double divide(int a, int b, int scale) {
        if (b == 0) {
            return 0;
        }
        // Example: divide(2, 3, 2) gives 0.67, rounded in decimal before conversion to double.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
