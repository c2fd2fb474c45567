// Stand-in for the Substance 4 look and feel's org.jvnet.substance.watermark.SubstanceNoneWatermark (no watermark).
package org.jvnet.substance.watermark;

public class SubstanceNoneWatermark {
}
