/*
 * Turns a shape keyframe into an android Path for a given progress by blending the keyframe's
 * start and end ShapeData point by point, then tracing the result. getValue first writes the blend
 * into tempShapeData and then rebuilds tempPath from it. While tracing, a segment whose control
 * points sit on its endpoints becomes a straight line, and any other segment becomes a cubic. Both
 * buffers are fields shared across calls, so every call returns the same Path object, and the next
 * call overwrites it.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class ShapeKeyframeAnimation
        extends BaseKeyframeAnimation<ShapeData, Path>
{
    /**
     * Scratch shape that receives the interpolated points; its curve list grows or shrinks to
     * match each keyframe, and its CubicCurveData objects are reused rather than reallocated.
     */
    public final ShapeData tempShapeData = new ShapeData(new PointF(), false, new ArrayList<>());
    public final Path tempPath = new Path();
    /**
     * Pen position while tracing tempPath, kept as a field so no PointF is allocated per call.
     */
    private final PointF currentPoint = new PointF();

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes)
    {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress)
    {
        ShapeData startShapeData = keyframe.startValue;
        ShapeData endShapeData = keyframe.endValue;

        // Interpolate the two shapes into tempShapeData.
        boolean closed = startShapeData.isClosed() || endShapeData.isClosed();
        // A count mismatch only logs a warning and interpolation continues over the shorter list:
        // with 4 and 6 curves, only the first 4 are blended and the extra 2 are dropped.
        if (startShapeData.getCurves().size() != endShapeData.getCurves().size())
        {
            Logger.warning(new StringBuilder("Curves must have the same number of control points. Shape 1: ")
                    .append(startShapeData.getCurves().size()).append("\tShape 2: ").append(endShapeData.getCurves().size()).toString());
        }
        int curveCount = Math.min(startShapeData.getCurves().size(), endShapeData.getCurves().size());
        if (tempShapeData.getCurves().size() < curveCount)
        {
            for (int index = tempShapeData.getCurves().size(); index < curveCount; index++)
            {
                tempShapeData.getCurves().add(new CubicCurveData());
            }
        }
        else if (tempShapeData.getCurves().size() > curveCount)
        {
            // Trims from the tail, so the first curveCount entries stay in place and are
            // overwritten below.
            for (int index = tempShapeData.getCurves().size() - 1; index >= curveCount; index--)
            {
                List<CubicCurveData> curves = tempShapeData.getCurves();
                curves.remove(curves.size() - 1);
            }
        }
        PointF startInitialPoint = startShapeData.getInitialPoint();
        PointF endInitialPoint = endShapeData.getInitialPoint();
        // At progress 0.25, a start x of 0 and an end x of 10 give 2.5; progress 0 reproduces the
        // start shape and 1 the end shape.
        float initialX = MiscUtils.lerp(startInitialPoint.x, endInitialPoint.x, keyframeProgress);
        float initialY = MiscUtils.lerp(startInitialPoint.y, endInitialPoint.y, keyframeProgress);
        tempShapeData.getInitialPoint().set(initialX, initialY);
        // The index runs only up to the resized tempShapeData size, which equals curveCount, so
        // both source lists have an entry at every index.
        for (int index = tempShapeData.getCurves().size() - 1; index >= 0; index--)
        {
            CubicCurveData startCurve = startShapeData.getCurves().get(index);
            CubicCurveData endCurve = endShapeData.getCurves().get(index);
            PointF startControlPoint1 = startCurve.getControlPoint1();
            PointF startControlPoint2 = startCurve.getControlPoint2();
            PointF startVertex = startCurve.getVertex();
            PointF endControlPoint1 = endCurve.getControlPoint1();
            PointF endControlPoint2 = endCurve.getControlPoint2();
            PointF endVertex = endCurve.getVertex();
            tempShapeData.getCurves().get(index).getControlPoint1().set(
                    MiscUtils.lerp(startControlPoint1.x, endControlPoint1.x, keyframeProgress),
                    MiscUtils.lerp(startControlPoint1.y, endControlPoint1.y, keyframeProgress));
            tempShapeData.getCurves().get(index).getControlPoint2().set(
                    MiscUtils.lerp(startControlPoint2.x, endControlPoint2.x, keyframeProgress),
                    MiscUtils.lerp(startControlPoint2.y, endControlPoint2.y, keyframeProgress));
            tempShapeData.getCurves().get(index).getVertex().set(
                    MiscUtils.lerp(startVertex.x, endVertex.x, keyframeProgress),
                    MiscUtils.lerp(startVertex.y, endVertex.y, keyframeProgress));
        }

        // Build the path from tempShapeData.
        tempPath.reset();
        PointF initialPoint = tempShapeData.getInitialPoint();
        tempPath.moveTo(initialPoint.x, initialPoint.y);
        // This point tracks the pen position for the straight-segment test below.
        // It must be set before the loop.
        currentPoint.set(initialPoint.x, initialPoint.y);
        for (int index = 0; index < tempShapeData.getCurves().size(); index++)
        {
            CubicCurveData curve = tempShapeData.getCurves().get(index);
            PointF controlPoint1 = curve.getControlPoint1();
            PointF controlPoint2 = curve.getControlPoint2();
            PointF vertex = curve.getVertex();
            // PointF equality compares coordinates exactly, so a segment whose first handle is at
            // the pen and whose second handle is on its vertex is drawn with lineTo; any tiny
            // offset yields a cubic instead.
            if (controlPoint1.equals(currentPoint) && controlPoint2.equals(vertex))
            {
                tempPath.lineTo(vertex.x, vertex.y);
            }
            else
            {
                tempPath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            // Moving the pen to this vertex makes the next segment's straight-line test compare
            // against its actual start point.
            currentPoint.set(vertex.x, vertex.y);
        }
        // The path closes if either endpoint shape is closed, so a keyframe going from open to
        // closed stays closed throughout.
        if (closed)
        {
            tempPath.close();
        }
        return tempPath;
    }
}
