package app.main

import drawing.DrawScope
import fonts.FontWeight
import geometry.Offset
import graphics.Color
import graphics.Colors
import graphics.Shadow
import layout.DecorationMask
import layout.Dimension
import layout.Point
import layout.Spacing
import richtext.Codecs
import richtext.Decoders
import richtext.ErrorNode
import richtext.Interval
import richtext.Node
import richtext.PackedSize
import richtext.Packing
import richtext.StyleSet
import richtext.StyleSpec
import richtext.TextContent
import routing.NavigateBuilder
import routing.PopUpToBuilder
import units.ColorStop

/**
 * The kind picks the branch, and each branch casts its input to one fixed type, so a mismatched
 * input throws ClassCastException.
 */
class SwitchLambda(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? = when (kind) {
      0 -> {
        (input as NavigateBuilder).singleTop = true
        Unit
      }
      1 -> {
        (input as NavigateBuilder).popUpTo(SwitchLambda(2), "splash")
        Unit
      }
      2 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      3 -> {
        (input as NavigateBuilder).popUpTo(SwitchLambda(4), "onboarding")
        Unit
      }
      4 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      5 -> {
        (input as NavigateBuilder).popUpTo(SwitchLambda(6), "sign_in")
        Unit
      }
      6 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      7 -> {
        (input as NavigateBuilder).popUpTo(SwitchLambda(8), "sign_up")
        Unit
      }
      8 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      9 -> {
        (input as NavigateBuilder).popUpTo(SwitchLambda(10), "sign_in")
        Unit
      }
      10 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      11 -> {
        (input as NavigateBuilder).popUpTo(SwitchLambda(13), "lock")
        Unit
      }
      12 -> {
        (input as NavigateBuilder).popUpTo(0, SwitchLambda(14))
        Unit
      }
      13 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      14 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      15 -> {
        (input as NavigateBuilder).popUpTo(0, SwitchLambda(16))
        Unit
      }
      16 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      17 -> {
        // Background grid of small dots, one every 24 units in both directions
        val scope = input as DrawScope
        val dotRadius = scope.dpToPx(1)
        val spacing = scope.dpToPx(24)
        val dotColor = Color.withAlpha(0.2F, Colors.fromArgb(4290958830L))
        // The size packs width as float bits in the high 32 bits and height in the low 32. The
        // added 1 draws the dot on the far edge: width 100 with spacing 24 gives 4 + 1 = 5
        // columns, at 0, 24, 48, 72 and 96.
        val columns = (Float.fromBits((scope.size() shr 32).toInt()) / spacing).toInt() + 1
        val rows = (Float.fromBits((scope.size() and 0xffffffffL).toInt()) / spacing).toInt() + 1
        for (column in 0 until columns) {
          for (row in 0 until rows) {
            // The offset is packed the same way: x in the high 32 bits and y in the low 32, masked
            // so a negative bit pattern cannot spill into x.
            DrawScope.drawCircle(dotRadius, 120, dotColor,
                (column * spacing).toRawBits().toLong() shl 32
                or ((row * spacing).toRawBits().toLong() and 0xffffffffL), scope)
          }
        }
        Unit
      }
      18 -> input == null
      19 -> (input as Node) !is ErrorNode
      20 -> {
        // The output is half-open notation: start 2 and end 5 give "[2, 5)".
        val interval = input as Interval
        StringBuilder("[").append(interval.start).append(", ").append(interval.end).append(')').toString()
      }
      21 -> {
        // The list needs at least four entries, or it throws IndexOutOfBoundsException. False or
        // null in a slot means no style, and only other values are decoded.
        val list = input as List<Any?>
        val first = list[0]
        val cache = Codecs.styleCodec
        val firstIsFalse = first == false
        val restore = cache.decode as (Any?) -> Any?
        val style1 = if (firstIsFalse || first == null) null else restore(first) as StyleSpec
        val second = list[1]
        val style2 = if (second == false || second == null) null else restore(second) as StyleSpec
        val third = list[2]
        val style3 = if (third == false || third == null) null else restore(third) as StyleSpec
        val fourth = list[3]
        val style4 = if (fourth != false && fourth != null) restore(fourth) as StyleSpec else null
        StyleSet(style1, style2, style3, style4)
      }
      22 -> {
        val list = input as List<Any?>
        val second = list[1]
        val cache = Codecs.rangeListCodec
        // False or null leaves the ranges null, but the text at index 0 must be non-null or the !!
        // throws.
        val ranges = if (second == false || second == null) null
            else (cache.decode as (Any?) -> Any?)(second) as List<Any?>
        val text = list[0] as String?
        TextContent(ranges, text!!)
      }
      23 -> {
        val mask = input as Int
        DecorationMask(mask)
      }
      24 -> {
        val list = input as List<Float>
        val first = list[0]
        val second = list[1]
        Point(first, second)
      }
      25 -> {
        val list = input as List<Any>
        val first: Any? = list[0]
        val codec = Codecs.stopCodec
        // Both stops are required; a null entry throws NullPointerException.
        val firstStop = (if (first != null) codec.decode(first) as ColorStop else null)!!
        val second: Any? = list[1]
        val secondStop = (if (second != null) codec.decode(second) as ColorStop else null)!!
        Spacing(firstStop.packed, secondStop.packed)
      }
      26 -> {
        val weight = input as Int
        FontWeight(weight)
      }
      27 -> {
        val size = input as Float
        Dimension(size)
      }
      28 -> {
        val list = input as List<Any>
        // Start and end must both be present; a null throws NullPointerException.
        val start = (list[0] as Int?)!!
        val end = (list[1] as Int?)!!
        PackedSize(Packing.pack(start, end))
      }
      else -> {
        // The three entries are color, offset and blur radius, and all are required.
        val list = input as List<Any>
        val first: Any? = list[0]
        val color = (if (first != null) Decoders.color(first) as Color else null)!!
        val second: Any? = list[1]
        val offsetCodec = Codecs.offsetCodec
        val offset = (if (second != null) offsetCodec.decode(second) as Offset else null)!!
        val blurRadius = (list[2] as Float?)!!
        Shadow(color.value, offset.packed, blurRadius)
      }
    }
}
