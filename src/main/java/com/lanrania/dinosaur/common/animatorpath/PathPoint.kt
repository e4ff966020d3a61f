package com.lanrania.dinosaur.common.animatorpath

/**
 * A point of an animation path; mOperation and the control points tell PathEvaluator how the
 * segment ending here is drawn (0 = jump here).
 */
class PathPoint private constructor(
    val mX: Float,
    val mY: Float,
    val mOperation: Int,
    val mContorl0X: Float = 0f,
    val mContorl0Y: Float = 0f,
    val mContorl1X: Float = 0f,
    val mContorl1Y: Float = 0f
) {
    companion object {
        @JvmStatic
        fun moveTo(x: Float, y: Float): PathPoint = PathPoint(x, y, 0)
    }
}
