package cpdt.artifact.model;

/**
 * The paper an artifact is printed on, told by the end of its type's name.
 */
public enum PaperSize {
    PLAIN_PAPER("_PP"),
    THERMAL_LABEL("_TP");

    private final String nameSuffix;

    PaperSize(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public static PaperSize getPaperSize(ArtifactType type) {
        for (PaperSize paperSize : values()) {
            if (type.getName().endsWith(paperSize.nameSuffix)) {
                return paperSize;
            }
        }
        throw new IllegalArgumentException("No paper size for " + type.getName());
    }
}
