/*
 * Interpolates a point along one path segment for a value animator, with the end point's operation
 * code choosing the curve shape.
 */
package com.lanrania.dinosaur.common.animatorpath

import android.animation.TypeEvaluator

class PathEvaluator : TypeEvaluator<PathPoint> {
    override fun evaluate(t: Float, startValue: PathPoint, endValue: PathPoint): PathPoint {
        val tt: Float

        var x = 0.0f
        var y = 0.0f

        tt = 1 - t;
        // Operation 3 is a cubic Bezier and 2 is a quadratic Bezier, both taking control points
        // from the end value; at t of 0 and 1 each formula lands exactly on the start and end
        // points.
        if (endValue.mOperation == 3) {
            // X
            x = tt * tt * tt * startValue.mX + 3 * t * tt * tt * endValue.mContorl0X + 3 * t * t * tt * endValue.mContorl1X + t * t * t * endValue.mX;

            // Y
            y = tt * tt * tt * startValue.mY + 3 * t * tt * tt * endValue.mContorl0Y + 3 * t * t * tt * endValue.mContorl1Y + t * t * t * endValue.mY;

        } else if (endValue.mOperation == 2) {
            // X
            x = (tt * tt) * startValue.mX + (2 * t * tt) * endValue.mContorl0X + (t * t) * endValue.mX;
            // Y
            y = (tt * tt) * startValue.mY + (2 * t * tt) * endValue.mContorl0Y + (t * t) * endValue.mY;

        } else if (endValue.mOperation == 1) {
            // Straight line: at t of 0.5, a segment from x 0 to x 10 gives x 5.
            x = startValue.mX + (endValue.mX - startValue.mX) * t;
            y = startValue.mY + (endValue.mY - startValue.mY) * t;

        } else {
            // Any other code jumps straight to the end point for every t.
            x = endValue.mX;
            y = endValue.mY;
        }

        return PathPoint.moveTo(x, y);
    }
}
