/*
 * Enumerates barcode kinds and renders each one as a symbology identifier string through toString.
 * The companion's create looks a kind up by its constant name rather than by that string.
 */
package priveria.kartela.architecture.models;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CardType {
    NONE,
    CODE_128,
    CODE_39,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    PDF_417,
    QR_CODE,
    UPC_E,
    AZTEC,
    CODABAR;

    public static final Companion Companion = new Companion(null);

    @Override
    public String toString() {
        // The switch keys on ordinal, so each string depends on declaration order; inserting or
        // reordering constants shifts every later mapping. NONE yields an empty string, and
        // CODABAR gives a bare name without a prefix.
        switch (ordinal()) {
            case 0: return "";
            case 1: return "org.iso.Code128";
            case 2: return "org.iso.Code39";
            case 3: return "org.iso.DataMatrix";
            case 4: return "org.gs1.EAN-13";
            case 5: return "org.gs1.EAN-8";
            case 6: return "org.gs1.ITF14";
            case 7: return "org.iso.PDF417";
            case 8: return "org.iso.QRCode";
            case 9: return "org.gs1.UPC-E";
            case 10: return "org.iso.Aztec";
            case 11: return "Codabar";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns null instead of throwing when no constant matches. For example,
         * create("QR_CODE") gives QR_CODE, but create("org.iso.QRCode") gives null because
         * toString output is not accepted.
         */
        public final CardType create(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            try {
                return CardType.valueOf(string);
            } catch (Exception exception) {
                return null;
            }
        }
    }
}
