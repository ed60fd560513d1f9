package com.airbnb.lottie.animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * One ShapeData and one Path are reused across calls. The returned Path is the same object every
 * time, and the next getValue call overwrites it.
 */
public class ShapeKeyframeAnimation
        extends BaseKeyframeAnimation<ShapeData, Path>
{
    public final ShapeData tempShapeData = new ShapeData();
    public final Path tempPath = new Path();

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
        if (tempShapeData.initialPoint == null)
        {
            tempShapeData.initialPoint = new PointF();
        }
        tempShapeData.closed = startShapeData.closed || endShapeData.closed;
        // A count mismatch only logs a warning. The shape is built from the first min(count)
        // curves, so 5 and 3 curves give 3.
        if (startShapeData.curves.size() != endShapeData.curves.size())
        {
            Logger.warning(new StringBuilder("Curves must have the same number of control points. Shape 1: ")
                    .append(startShapeData.curves.size()).append("\tShape 2: ").append(endShapeData.curves.size()).toString());
        }
        int curveCount = Math.min(startShapeData.curves.size(), endShapeData.curves.size());
        // Resizes tempShapeData.curves to exactly curveCount. Existing CubicCurveData objects are
        // kept and reused rather than reallocated on each call.
        if (tempShapeData.curves.size() < curveCount)
        {
            for (int index = tempShapeData.curves.size(); index < curveCount; index++)
            {
                tempShapeData.curves.add(new CubicCurveData());
            }
        }
        else if (tempShapeData.curves.size() > curveCount)
        {
            for (int index = tempShapeData.curves.size() - 1; index >= curveCount; index--)
            {
                List<CubicCurveData> curves = tempShapeData.curves;
                curves.remove(curves.size() - 1);
            }
        }
        PointF startInitialPoint = startShapeData.initialPoint;
        PointF endInitialPoint = endShapeData.initialPoint;
        // Linear interpolation: start + (end - start) * progress. For example, x going from 0 to
        // 100 at progress 0.25 gives 25.
        float initialX = MiscUtils.lerp(startInitialPoint.x, endInitialPoint.x, keyframeProgress);
        float initialY = MiscUtils.lerp(startInitialPoint.y, endInitialPoint.y, keyframeProgress);
        if (tempShapeData.initialPoint == null)
        {
            tempShapeData.initialPoint = new PointF();
        }
        tempShapeData.initialPoint.set(initialX, initialY);
        // The loop bound is tempShapeData.curves.size(), which now equals curveCount, so both
        // source lists have an element at every index.
        for (int index = tempShapeData.curves.size() - 1; index >= 0; index--)
        {
            CubicCurveData startCurve = startShapeData.curves.get(index);
            CubicCurveData endCurve = endShapeData.curves.get(index);
            PointF startControlPoint1 = startCurve.controlPoint1;
            PointF startControlPoint2 = startCurve.controlPoint2;
            PointF startVertex = startCurve.vertex;
            PointF endControlPoint1 = endCurve.controlPoint1;
            PointF endControlPoint2 = endCurve.controlPoint2;
            PointF endVertex = endCurve.vertex;
            tempShapeData.curves.get(index).controlPoint1.set(
                    MiscUtils.lerp(startControlPoint1.x, endControlPoint1.x, keyframeProgress),
                    MiscUtils.lerp(startControlPoint1.y, endControlPoint1.y, keyframeProgress));
            tempShapeData.curves.get(index).controlPoint2.set(
                    MiscUtils.lerp(startControlPoint2.x, endControlPoint2.x, keyframeProgress),
                    MiscUtils.lerp(startControlPoint2.y, endControlPoint2.y, keyframeProgress));
            tempShapeData.curves.get(index).vertex.set(
                    MiscUtils.lerp(startVertex.x, endVertex.x, keyframeProgress),
                    MiscUtils.lerp(startVertex.y, endVertex.y, keyframeProgress));
        }

        // Build the path from tempShapeData.
        tempPath.reset();
        PointF initialPoint = tempShapeData.initialPoint;
        tempPath.moveTo(initialPoint.x, initialPoint.y);
        // This static MiscUtils point tracks the pen position for the straight-segment test below.
        // It must be set before the loop.
        MiscUtils.pathFromDataCurrentPoint.set(initialPoint.x, initialPoint.y);
        for (int index = 0; index < tempShapeData.curves.size(); index++)
        {
            CubicCurveData curve = tempShapeData.curves.get(index);
            PointF controlPoint1 = curve.controlPoint1;
            PointF controlPoint2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            // A segment is straight when its first control point lies on the current point and its
            // second lies on the vertex. Such a segment is drawn with lineTo instead of cubicTo.
            if (controlPoint1.equals(MiscUtils.pathFromDataCurrentPoint) && controlPoint2.equals(vertex))
            {
                tempPath.lineTo(vertex.x, vertex.y);
            }
            else
            {
                tempPath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            MiscUtils.pathFromDataCurrentPoint.set(vertex.x, vertex.y);
        }
        // closed is true when either keyframe shape is closed.
        if (tempShapeData.closed)
        {
            tempPath.close();
        }
        return tempPath;
    }
}
