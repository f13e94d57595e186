// Stand-in for Android's PDF writer (the host's native back end), registered by RunApp and the NIN slip tests;
// not part of the app.
package stubs.run;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for Android's PDF writer (PdfDocument's native Skia back end, which Robolectric lacks); not part
 * of the app. Each finished page becomes a real PDF page of its size carrying the text the app drew on it, at
 * its place. Robolectric's canvas keeps no pixels and only the last state of a paint, so bitmaps are left out
 * and the text has one size.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject private PdfDocument real;
    private final List<String> objects = new ArrayList<>(); // each page's dictionary, then its contents

    @Implementation protected long nativeCreateDocument() { return 1; }

    /** The page's canvas: one without a bitmap, as Canvas makes for itself. */
    @Implementation
    protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, 0L));
    }

    @Implementation protected void nativeFinishPage(long doc) {}

    @Implementation protected void nativeClose(long doc) {}

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        ShadowCanvas canvas = Shadow.extract(page.getCanvas());
        int height = page.getInfo().getPageHeight();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent e = canvas.getDrawnTextEvent(i);
            text.append(String.format(Locale.ROOT, "BT /F1 28 Tf %.1f %.1f Td (%s) Tj ET\n", e.x, height - e.y,
                    e.text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replace("\n", " ")));
        }
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.getInfo().getPageWidth() + " " + height
                + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size() + 5) + " 0 R >>");
        objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        reflector(PdfDocumentReflector.class, real).finishPage(page);
    }

    @Implementation
    protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < objects.size(); i += 2) {
            kids.append(i + 4).append(" 0 R ");
        }
        List<String> all = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [" + kids + "] /Count " + objects.size() / 2 + " >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold >>"));
        all.addAll(objects);
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (all.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < all.size(); i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(all.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(all.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    @ForType(PdfDocument.class)
    interface PdfDocumentReflector {
        @Direct void finishPage(PdfDocument.Page page);
    }
}
