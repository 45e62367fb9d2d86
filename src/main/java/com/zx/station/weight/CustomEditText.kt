/*
 * A labeled single-line input widget that inflates its own layout and configures the inner edit
 * field from styled attributes: label, hint, error text, length limits, allowed characters, input
 * type and whether typing is allowed. The constructor chain ends in initAttrs, which applies these
 * settings and installs a focus listener that ties validation to focus changes. check validates
 * the current text by type and minLength, and can show or hide the error label. When input is
 * disabled, this layout intercepts touches so the inner field never receives them.
 */
package com.zx.station.weight

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.zx.station.R
import com.zx.station.databinding.CustomEditTextLayoutBinding
import com.zx.station.ui.view.PhoneNumberTextWatcher
import util.extended.gone
import util.extended.isMobileSimple
import util.extended.visible

class CustomEditText: LinearLayout {
    // 最短长度
    var minLength = 0

    // 是否可输入 true可输入，false不可输入
    var edEnable:Boolean = true

    // 显示数据
    val viewBinding: CustomEditTextLayoutBinding = CustomEditTextLayoutBinding.bind(View.inflate(context, R.layout.custom_edit_text_layout, this))

    // 输入类型: 0字符文本，1手机号
    var type: Int = 0

    /**
     * Holds the last value passed to setText.
     */
    private var lastText: String = ""



    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers, including the inflation behind viewBinding, run before this body, so
     * initAttrs can already reach the inner views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        edEnable = true
        lastText = ""
        initAttrs(attrs)
    }

    // 初始化自定义属性
    private fun initAttrs(attrs: AttributeSet?) {
        // Without attributes, as in code-only construction, the styled settings are skipped, but
        // the focus listener and the type-based setup below still run with the field defaults.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
            // 标签
            val label = typedArray.getString(5)
            // 是否显示可进入提示
            val isShowArrow = typedArray.getBoolean(8, true)
            // 提示
            val tips = typedArray.getString(3)
            // 错误信息
            val errorInfo = typedArray.getString(2)
            // 最大长度
            val maxLength = typedArray.getInt(6, 0)
            // 最短长度
            minLength = typedArray.getInt(7, 0)
            // 类型
            type = typedArray.getInt(4, 0)
            // 是否可输入
            edEnable = typedArray.getBoolean(1, true)
            // 允许输入的字符
            val digits = typedArray.getString(0) ?: ""
            // Recycled once every value has been read; the TypedArray must not be used after this.
            typedArray.recycle()

            viewBinding.tvLabel.text = label
            viewBinding.edContent.hint = tips
            viewBinding.tvError.text = errorInfo

            // 不能输入
            if (!edEnable) {
                // Removing the cursor and focus keeps the keyboard from opening, and
                // onInterceptTouchEvent blocks touches, so together they make the field read-only.
                viewBinding.edContent.isCursorVisible = false
                viewBinding.edContent.isFocusable = false
                viewBinding.edContent.isFocusableInTouchMode = false
                if (isShowArrow) {
                    viewBinding.ivEnter.visible()
                } else {
                    viewBinding.ivEnter.gone()
                }
            }

            // 限制输入字数
            if (maxLength > 0) {
                // Replaces any existing filters with a single length cap; for example, maxLength
                // 11 stops input at 11 characters, and 0 or less leaves the length unlimited.
                viewBinding.edContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }

            // 自定输入内容
            if (digits.isNotEmpty()) {
                // Only characters listed in digits are accepted; for example, with "0123456789"
                // any typed letter is ignored.
                viewBinding.edContent.keyListener = DigitsKeyListener.getInstance(digits)
            }
        }

        // 设置输入框焦点监听事件
        viewBinding.edContent.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Gaining focus clears any visible error so the user can edit without the
                    // message showing.
                    hintError()
                } else {
                    // check() runs here without showError, so it only reports the result; the
                    // error is shown on failure, and an error hidden on focus stays hidden when
                    // the text passes.
                    if (!check()) {
                        showError()
                    }
                }
            }
        }

        // 手机号码输入
        if (type == 1) {
            // Phone mode limits the keyboard to numbers and attaches a PhoneNumberTextWatcher
            // bound to the inner field, whose change callback does nothing.
            viewBinding.edContent.inputType = InputType.TYPE_CLASS_NUMBER
            val phoneNumberTextWatcher = object : PhoneNumberTextWatcher(viewBinding.edContent,
                object : PhoneNumberTextWatcher.onTextChangeListener{
                    override fun change(text: String?) {
                        // do nothing
                    }
                }) { }
            viewBinding.edContent.addTextChangedListener(phoneNumberTextWatcher)
        } else if (type == 2) {
            viewBinding.edContent.setRawInputType(0X02)
        }
    }

    /**
     * 设置输入框内容
     */
    fun setText(text:String) {
        // The text is stored and then pushed into the field; in phone mode the attached text
        // watcher also receives this change.
        lastText = text
        viewBinding.edContent.setText(lastText)
    }

    /**
     * 获取输入框内容
     */
    fun getText():String{
        // Returns the text as displayed, spaces included; a null Editable gives an empty string.
        return viewBinding.edContent.text?.toString()?:""
    }

    /**
     * 校验输入内容是否合法
     */
    fun check(showError: Boolean = false): Boolean {
        // Empty text fails for types 0, 1 and 2; any other type leaves isChecked true, even for
        // empty text.
        val text = viewBinding.edContent.text?.toString()?:""
        var isChecked = true

        when (type) {
            0 -> {
                // 文本类型校验
                if (text.isEmpty() || text.length < minLength) {
                    isChecked = false
                }
            }
            1 -> {
                // 手机号码校验
                if (text.isEmpty() || !text.replace(" ", "").isMobileSimple()) {
                    isChecked = false
                }
            }
            2 -> {
                // 按文本校验
                if (text.isEmpty() || text.length < minLength) {
                    isChecked = false
                }
            }
        }

        // 显示错误或清空错误
        if (showError) {
            // With showError true, the label is synced in both directions, hidden on success and
            // shown on failure, which the focus listener does not do.
            if (isChecked) {
                hintError()
            } else {
                showError()
            }
        }
        return isChecked
    }

    /**
     * 显示错误提示
     */
    private fun showError() {
        // The visibility check skips the call when the label is already in the target state;
        // hintError does the same for hiding.
        if (viewBinding.tvError.visibility != View.VISIBLE) {
            viewBinding.tvError.visible()
        }
    }

    /**
     * 隐藏错误提示
     */
    private fun hintError() {
        if (viewBinding.tvError.visibility != View.GONE) {
            viewBinding.tvError.gone()
        }
    }

    /**
     * 判断是否不可输入，如果不可输入则进行拦截
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true while input is disabled stops touches from reaching the inner field, and
        // this layout's own onTouchEvent handles them instead, for example a click listener set on
        // the widget.
        return if (!edEnable) true else super.onInterceptTouchEvent(ev)
    }
}
