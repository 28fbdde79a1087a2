/*
 * Folds a long text in a TextView to a set number of lines, ending it with a colored, clickable
 * expand label, and toggles between the folded and full text on click. The chained setters must be
 * called before show, which reads the settings once. show measures the text with a StaticLayout;
 * only when it runs past maxLine does it build a folded and a full spannable that share one color
 * span and one click span. The view's selected flag holds the state, with selected meaning folded.
 */
package com.talrivex.huasheng.utils

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.talrivex.huasheng.widget.myview.ServiceClickSpan

class ExpandTextUtil(var context: Context) {


    /**
     * Parsed by Color.parseColor, so it must be a color string that method accepts, such as
     * #RRGGBB.
     */
    private var colorStr: String = "#0079e2"
    private var margin: Int = 0
    private var maxLine: Int = 2
    private var expandStr: String = "展开"
    private var foldStr: String = "收起"
    private var clickAllListener: ClickAllListener? = null

    fun setClickAllListener(clickAllListener: ClickAllListener?) {
        this.clickAllListener = clickAllListener
    }

    interface ClickAllListener {
        fun open()
        fun close()
    }

    fun setMaxLine(maxLine: Int): ExpandTextUtil {
        this.maxLine = maxLine
        return this
    }

    fun setMargin(margin: Int): ExpandTextUtil {
        this.margin = margin
        return this
    }

    fun setColorStr(colorStr: String): ExpandTextUtil {
        this.colorStr = colorStr
        return this
    }

    fun setFoldStr(foldStr: String): ExpandTextUtil {
        this.foldStr = foldStr
        return this
    }

    fun setExpandStr(expandStr: String): ExpandTextUtil {
        this.expandStr = expandStr
        return this
    }

    /**
     * 折叠文字的展示
     * expandTextView TextView
     * content 文本内容
     */
    fun show(expandTextView: TextView, content: String) {

        // This trimmed text is replaced below in both branches; the measuring uses the untrimmed
        // content.
        expandTextView.text = content.trimIndent()

        val mPaint = expandTextView.paint
        // margin is looked up as a dimension resource id, and the width is the screen width minus
        // that dimension rather than the view's own width.
        val width = context.resources.displayMetrics.widthPixels - context.resources.getDimension(margin).toInt()

        val colorSpan = ForegroundColorSpan(Color.parseColor(colorStr))

        val layout = StaticLayout(content, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)

        //如果大于最大行数，显示展示全部内容
        if (layout.lineCount > maxLine) {
            val allString = content + "\t\t" + foldStr
            val expandSpanStr = SpannableString(allString)
            // The span covers only the last two characters, which is the length of both default
            // labels.
            expandSpanStr.setSpan(colorSpan, allString.length - 2, allString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //截取前maxLine行的内容
            val startString = content.substring(0, layout.getLineStart(maxLine) - 1 - 2)
            val foldString = "$startString...$expandStr"

            //折叠文字加上颜色
            val foldSpanStr = SpannableString(foldString)
            foldSpanStr.setSpan(colorSpan, foldString.length - 2, foldString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //点击状态调整
            foldSpanStr.setSpan(
                    object : ServiceClickSpan() {
                        // With a listener set, the text is not swapped here. A folded view calls
                        // open() and an expanded one calls close().
                        override fun onClick(widget: View) {
                            if (clickAllListener != null) {
                                if (expandTextView.isSelected) {
                                    clickAllListener?.open()
                                } else {
                                    clickAllListener?.close()
                                }
                            } else {
                                if (expandTextView.isSelected) {
                                    expandTextView.text = expandSpanStr
                                    expandTextView.isSelected = false
                                } else {
                                    expandTextView.text = foldSpanStr
                                    expandTextView.isSelected = true
                                }
                            }
                        }
                    },
                    foldString.length - 2,
                    foldString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The same click span object is put on the full text, so one handler serves both
            // states.
            expandSpanStr.setSpan(foldSpanStr.getSpans(0, foldSpanStr.length, ServiceClickSpan::class.java)[0],
                    allString.length - 2, allString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            expandTextView.movementMethod = ClickableMovementMethod.getInstance()
            expandTextView.text = foldSpanStr
            expandTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })

            //默认处于折叠状态
            expandTextView.isSelected = true
        } else {
            // Short text is shown plainly, and any click listener left from an earlier call is
            // removed.
            expandTextView.text = content
            expandTextView.setOnClickListener(null)
        }
    }
}
