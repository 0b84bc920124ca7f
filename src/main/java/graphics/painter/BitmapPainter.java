/*
 * Paints a rectangular region of an image bitmap into the current draw area, applying an
 * adjustable alpha, color filter and filter quality. The source offset and size are packed longs:
 * the high 32 bits hold x or width and the low 32 bits hold y or height. The constructor validates
 * them, and the intrinsic size comes from the source region size. Equality and hashing cover the
 * image, source region and filter quality, but not alpha or color filter.
 */
package graphics.painter;

import app.player.Size;

import canvas.DrawState;

import androidx.compose.ui.graphics.ImageBitmap;
import drawing.FilterQualities;
import androidx.compose.ui.graphics.ColorFilter;

import geometry.IntOffsets;
import geometry.IntSizes;

import hashing.ComposeHelpers;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.IntSizeKt;

import units.SizeCodec;

public final class BitmapPainter
    extends Painter
{
    public final ImageBitmap image;
    public final long srcOffset;
    public final long srcSize;

    public float alpha;
    public ColorFilter colorFilter;
    public int filterQuality;
    public final long packedSize;

    public BitmapPainter(ImageBitmap image, long srcOffset, long srcSize) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        // Filter quality starts at 1, which toString prints as "Low".
        this.filterQuality = 1;
        // Rejects negative offset or size parts, and a source width or height larger than the
        // image. For a 100×50 image, a size of 120×10 fails because 120 > 100, while 100×50
        // passes.
        if (!((int) (srcOffset >> 32) < 0 || (int) (srcOffset & 4294967295L) < 0 || ((int) (srcSize >> 32)) < 0 || ((int) (srcSize & 4294967295L)) < 0 || ((int) (srcSize >> 32)) > image.getWidth() || ((int) (srcSize & 4294967295L)) > image.getHeight())) {
            this.packedSize = srcSize;
            this.alpha = 1.0f;
            return;
        }
        // When validation fails, this throws before packedSize and alpha are assigned.
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        this.colorFilter = filter;
    }

    @Override
    public final long getIntrinsicSize() {
        return SizeCodec.toSize(this.packedSize);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // A new DrawState is made from the scope's draw context on each draw to read the current
        // target size.
        DrawState drawState = new DrawState(drawScope.getDrawContext());
        DrawState.drawImage(drawScope, this.image, this.srcOffset, this.srcSize, IntSizeKt.IntSize(Math.round(Size.getHeight(drawState.getSize())), Math.round(Size.getWidth(drawState.getSize()))), this.alpha, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        // Two painters that differ only in alpha or color filter compare equal.
        if (!this.image.equals(bitmapPainter.image) || !IntOffsets.equal(this.srcOffset, bitmapPainter.srcOffset) || !IntSizes.equal(this.srcSize, bitmapPainter.srcSize) || !FilterQualities.same(this.filterQuality, bitmapPainter.filterQuality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal painters get equal hashes.
        return Integer.hashCode(this.filterQuality) + ComposeHelpers.mixHash(ComposeHelpers.mixHash(this.image.hashCode() * 31, 31, this.srcOffset), 31, this.srcSize);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append(IntOffsets.format(this.srcOffset));
        sb.append(", srcSize=");
        sb.append(IntSizes.format(this.srcSize));
        sb.append(", filterQuality=");
        int i = this.filterQuality;
        if (FilterQualities.same(i, 0)) {
            str = "None";
        } else if (FilterQualities.same(i, 1)) {
            str = "Low";
        } else if (FilterQualities.same(i, 2)) {
            str = "Medium";
        } else {
            // Any filter-quality value other than 0 to 3 prints as "Unknown".
            str = FilterQualities.same(i, 3) ? "High" : "Unknown";
        }
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }
}
