/*
 * Drives a screen for creating or editing an SMS template built from an editable body, a title and
 * a chosen signature. onCreate reads the template id, and initViews must run before initData
 * because it loads the intent extras, the signature and isOddMode, which initData reads to set up
 * prefixes, length limits and the billing counter. Edit mode fetches the existing template through
 * the view model and fills the fields. Create mode leaves them from the intent. Saving strips
 * full-width brackets, adds the odd-mode prefix and the pickup-code placeholder, and sends a
 * create or update request. In create mode onPause saves the current signature to MMKV, and
 * initViews reads it back on the next launch.
 */
package com.zx.pjzs.ui.add_template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.zx.pjzs.bean.CreateTemplateParam
import com.zx.pjzs.bean.EditTemplateParam
import com.zx.station.R
import com.zx.station.bean.SignaTurDto
import com.zx.station.ext.setOnClick
import com.zx.station.page.about.StatementActivity
import com.zx.station.page.add_template.AddTemplateViewModel
import com.zx.station.ui.view.FixedEditText
import com.zx.station.util.ChargingUtil

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import kotlinx.android.synthetic.main.add_template_layout.*
import kotlinx.android.synthetic.main.add_template_layout.ed_content as edContent

import rx.delay

import user.UserUtil

import util.ActivityManager
import util.DensityUtil
import util.GsonUtil
import util.KeyBoardHelper
import util.MMKVUtil
import util.SoftKeyBoardListener
import util.toast
import util.extended.dp
import util.extended.gone
import util.extended.hideKeyBoard
import util.extended.isEmptyOrNull
import util.extended.openKeyBoard
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.toJson
import util.extended.visible
import util.obj.TextWatcherObj

import widget.Loading
import widget.RoundDrawable

class AddTemplateActivity : AppCompatActivity() {
    /**
     * Only assigned in this class, from the "hideTakeCodeDesc" intent extra.
     */
    private var hideTakeCodeDesc = false
    /**
     * Id of the chosen signature, sent with every create or update request. It comes from the
     * server default, the MMKV cache, the loaded template or a signature picked on another screen.
     */
    private var signId: String? = null

    companion object {
        const val TEMP_ID = "tempId"
    }
    /**
     * A value above zero means edit mode for that template id. Zero, also used when the extra is
     * missing, means a new template is being created.
     */
    private var tempId: Int = 0
    private val mViewModel:AddTemplateViewModel by viewModels()
    /**
     * Set to true each time the long-SMS switch is turned on. It is not read in this class.
     */
    private var is70Dialog: Boolean = true
    /**
     * Template body passed in by the intent. In odd mode its emptiness decides whether tvDhTip is
     * shown at start.
     */
    private var template_content = ""
    var sign_content = ""
    /**
     * True when the body carries the fixed waybill prefix. It changes the length limits, the
     * counter offset and the template type sent on create.
     */
    var isOddMode: Boolean = false
    private var showPlay = false

    private var inputFilter: InputFilter = TemplateInputFilter()
    /**
     * Tracked by the soft-keyboard listener so the odd-mode tip only toggles while the user is
     * typing.
     */
    private var showKeyboard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_template_layout)
        // Must be read before initData, which picks edit or create mode from it.
        tempId = intent?.getIntExtra(TEMP_ID, 0) ?: 0
        initViews()
        initData()
    }

    /**
     * Adds up the per-character widths, each rounded up, so the result never comes out smaller
     * than the drawn text. For example, widths 10.2 and 9.5 give 11 + 10 = 21 pixels.
     */
    private fun Paint.getTextWidth(str: String?): Int {
        var iRet = 0
        if (str != null && str.isNotEmpty()) {
            val len = str.length
            val widths = FloatArray(len)
            getTextWidths(str, widths)
            for (i in 0 until len) {
                iRet += ceil(widths[i]).toInt()
            }
        }
        return iRet
    }

    private fun initData() {
        edContent.filters = arrayOf(inputFilter)
        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                showKeyboard = true
            }

            override fun keyBoardHide(height: Int) {
                showKeyboard = false
            }
        })
        if (isOddMode) {
            if (template_content.isEmptyOrNull()) {
                tvDhTip.visible()
            }
            // Moves the tip past the fixed prefix by measuring that prefix at 18sp, so it sits
            // just after it on the line.
            val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = Paint().apply {
                    textSize = DensityUtil.sp2px(18f).toFloat()
                }.getTextWidth("您的快递{单号}")
                topMargin = 8.dp.toInt()
            }
            tvDhTip.layoutParams = layoutParams
        }
        editSmsPlace.addTextChangedListener(TextWatcherObj().apply {
            _onTextChanged { sequence, _, _, _ ->
                if ((sequence?.length ?: 0) > 12) {
                    toast("标题不可超出12个字符")
                    editSmsPlace.setText(editSmsPlace.text.subSequence(0, 12).toString())
                    editSmsPlace.setSelection(editSmsPlace.text.length)
                }
            }
        })
        // Rewrites the preview line whenever the fixed part of the editor changes, but only once a
        // signature is known.
        edContent.setOnFixChangeListener(object : FixedEditText.OnFixChangeListener {
            override fun change(content: String?) {
                if (sign_content.isNotEmpty()) {
                    tvNewSign.text = "【$sign_content】取件码{取件码}"
                }
            }
        })
        edContent.setFixText(
            if (isOddMode) "您的快递{单号}"
            else "",
            isOddMode
        )
        if (tempId > 0) {//修改已有模板
            addToolBar.setTitle("修改模板")
            tvSave.text = "立即修改"
            tvEditTip.text = "修改模板点击立即修改，创建新模板点击保存新模板"
            // The callback fills the fields from the server copy. It strips the pickup-code
            // placeholder from the body because getResult adds it again on save.
            mViewModel.getTempDetail(tempId.toString()) { data ->
                editSmsPlace.setText(data?.template_title)
                tvSignName.text = data?.signature_content
                tvNewSign.text = "【" + data?.signature_content + "】取件码{取件码}"
                edContent.setText(
                    data?.template_content?.replace(
                        "取件码{取件码}",
                        ""
                    )
                )
                sign_content = data?.signature_content ?: ""
                signId = data?.signature_id
                edContent.setFixText(
                    if (isOddMode) "您的快递{单号}"
                    else "",
                    isOddMode
                )
                // Chooses the limit from the billed count. Over one message uses 134 minus the
                // offset (116 plain, 105 odd), otherwise 70 minus the offset (52 plain, 41 odd).
                val isLongSms = setCount()>1
                if (isLongSms){
                    edContent.filters = arrayOf<InputFilter>(
                        LengthFilter(
                            (134 - if (isOddMode) 29 else 18)
                        )
                    )
                }else{
                    edContent.filters = arrayOf<InputFilter>(
                        LengthFilter(
                            (70 - if (isOddMode) 29 else 18)
                        )
                    )
                }
                // The switch is set before onLongSmsListener registers its listener, so loading a
                // long template does not open the long-SMS dialog.
                switchLongSms.isChecked = isLongSms
                onLongSmsListener()

            }
        } else {//添加新模板
            tvSaveNew.text = "立即保存"
            tvEditTip.gone()
            viewLineCenter.gone()
            tvSave.gone()
            // A new template always starts under the short 70-based limit with the switch off.
            setCount()
            edContent.filters = arrayOf<InputFilter>(
                LengthFilter(
                    (70 - if (isOddMode) 29 else 18)
                )
            )
            onLongSmsListener()
        }
        llLongSms.setOnClick {
            switchLongSms.isChecked=!switchLongSms.isChecked
        }
        edContent.addTextChangedListener(TextWatcherObj().apply {
            _onTextChanged { _, _, _, _ ->
                if (showKeyboard) {
                    if (isOddMode) {
                        if (edContent.contentText?.length ?: 0 > 0) tvDhTip.gone() else tvDhTip.visible()
                    }
                }
                // Recalculates the billing counter on every edit of the body.
                setCount()
            }
        })

        // Waits 400 ms so the view can take focus and open the keyboard. The cursor is then put
        // after the last character.
        delay(400, TimeUnit.MILLISECONDS, {
            edContent.requestFocus()
            edContent.openKeyBoard()
            edContent.setSelection(edContent.text?.lastIndex?.plus(1) ?: 0)
        })
    }

    /**
     * Turning the switch on raises the limit and shows a dialog. Turning it off lowers the limit
     * and also cuts existing text, because a LengthFilter only blocks new input and does not
     * shorten text already there.
     */
    private fun onLongSmsListener() {
        switchLongSms.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                is70Dialog = true
                setCount()
                edContent.filters = arrayOf<InputFilter>(
                    LengthFilter(
                        (134 - if (isOddMode) 29 else 18)
                    )
                )
                showDialog(onLongSmsDialogAction)
            } else {
                setCount()
                edContent.filters = arrayOf<InputFilter>(
                    LengthFilter(
                        (70 - if (isOddMode) 29 else 18)
                    )
                )
                edContent.setText(
                    edContent.text.toString().take(
                        (70 - if (isOddMode) 29 else 18)
                    )
                )
                edContent.setSelection(edContent.text?.length ?: 0)
            }
        }
    }

    /**
     * Asks ChargingUtil how many messages the body and signature bill as, then shows the length
     * against 70 or 134. For example, 20 characters in plain mode with one billed message give
     * "38/70（计费1条）". The billed count is returned so callers can choose the limit.
     */
    fun setCount(): Int {
        val get =
            ChargingUtil.charging(edContent.text.toString(), tvSignName.text.toString())
        // The 134 denominator is shown when more than one message is billed or when the long-SMS
        // switch is on.
        if (get <= 1  && !switchLongSms.isChecked) {
            tvCount.text =
                "${ edContent.contentText.length + if (isOddMode) 37 else 18}/70（计费${get}条）"
        } else {
            tvCount.text =
                "${ edContent.contentText.length + if (isOddMode) 37 else 18}/134（计费${get}条）"
        }
        return get
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // The pulsing dot keeps showing until the signature row has been tapped once, which stores
        // the "isClickSign" flag.
        if (!MMKVUtil.instance().getBoolean("isClickSign", false)) {
            ivDot.visible()
            ivDot.startAnimation(ScaleAnimation(
                0.98f,
                1.2f,
                0.98f,
                1.2f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 800
                fillAfter = true
                repeatMode = ScaleAnimation.REVERSE
                repeatCount = Animation.INFINITE
            })
        }
        addToolBar.setMenuText("收起键盘")
        sign_content = intent?.getStringExtra("sign_content") ?: ""
        showPlay = intent?.getBooleanExtra("showPlay", false) ?: false
        hideTakeCodeDesc = intent?.getBooleanExtra("hideTakeCodeDesc", false) ?: false
        val templateHint = intent?.getStringExtra("templateHint") ?: "普通模板"
        // The intent hint only replaces the title hint when no signature was passed in.
        if (sign_content.isEmpty()) {//不是选择的签名
            editSmsPlace?.hint = templateHint
        }
        // With no signature in the intent, it uses the cached signature JSON written by onPause.
        // If none is cached, it asks the view model for the list and takes its default signature.
        if (sign_content.isEmpty()) {
            val signId = MMKVUtil.instance().getString("signId", "")
            if (signId.isEmpty()) {//初始化默认签名
                mViewModel.getSignaTurList {
                    this@AddTemplateActivity.signId = it.default_signature?.id
                    sign_content = it.default_signature?.signature_content ?: ""
                    tvSignName.text = sign_content
                    tvNewSign.text = "【$sign_content】取件码{取件码}"
                }
            } else {
                val signaTurDto = GsonUtil.GsonToBean(signId, SignaTurDto::class.java)
                sign_content = signaTurDto?.signature_content ?: ""
                this@AddTemplateActivity.signId = signaTurDto?.id
                tvSignName.text = sign_content
                tvNewSign.text = "【$sign_content】取件码{取件码}"
            }
        } else {
            tvSignName.text = sign_content
            tvNewSign.text = "【$sign_content】取件码{取件码}"
        }
        // Both fixed fragments are removed before the text goes into the editor, since saving adds
        // them back.
        template_content = intent?.getStringExtra("template_content") ?: ""
        if (template_content.isNotEmpty()) {
            edContent.setText(
                template_content.replace("取件码{取件码}", "")
                    .replace("您的快递{单号}", "")
            )
            edContent.setSelection(edContent.text?.length ?: 0)
        }
        // An explicit intent extra takes priority. Otherwise odd mode is inferred from whether the
        // passed template starts with the prefix. This runs after the body is loaded, but before
        // initData reads isOddMode.
        isOddMode = if (intent?.hasExtra("IS_ODD_MODE") == true) {
            intent?.getBooleanExtra("IS_ODD_MODE", false) ?: false
        } else template_content.startsWith("您的快递{单号}")
        llName.background = RoundDrawable(8f, 0.1f)
        llSign.background = RoundDrawable(8f, 0.1f)
        llSave.background = RoundDrawable(8f, 0.5f)
        arrayOf(tvAbout, llSign, tvInsertCode, tvSave, tvSaveNew).setOnClick(function = {
            when (it.id) {
                R.id.tvAbout -> {
                    startActivity(Intent(this, StatementActivity::class.java))
                }
                R.id.llSign -> {
                    MMKVUtil.instance().setBoolean("isClickSign", true)
                    if (ivDot.visibility == View.VISIBLE) {
                        ivDot.clearAnimation()
                        ivDot.gone()
                    }
                    mViewModel.getSignaTurList (signaTurListHandler(this))
                }
                R.id.tvSave -> {
                    updateTemp(tempId.toString(), "0")
                }
                R.id.tvSaveNew -> {
                    saveNewTemp("0")
                }
            }
        })
        // Keeps the save bar 40 units above the soft keyboard.
        KeyBoardHelper.attachToActivity(this).bind(llSave).offset(40)

        addToolBar.setOnMenuListener {
            edContent.hideKeyBoard()
            editSmsPlace.hideKeyBoard()
        }

        // Send, Done and an Enter key-down all close the keyboard. Returning true consumes every
        // editor action, so the IME never inserts a newline.
        edContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                && KeyEvent.ACTION_DOWN == event.action
            ) {
                edContent.hideKeyBoard()
            }
            true
        }
        editSmsPlace.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                && KeyEvent.ACTION_DOWN == event.action
            ) {
                edContent.hideKeyBoard()
            }
            true
        }
    }

    /**
     * Validates in order: body present, then title or a usable hint, then signature. The first
     * failure shows a toast and stops. A body over 64 characters, counted after the prefix is
     * added, must be confirmed in a dialog before save runs.
     */
    private fun saveNewTemp(verify: String) {
        val edName = editSmsPlace.text.toString()
        val tvSign = tvSignName.text.toString()
        // Full-width square brackets in the body become full-width parentheses, because those
        // brackets wrap the signature in the preview.
        var content =
            edContent.contentText.toString().replace("【", "（")
                .replace("】", "）")
        if (content.isEmpty()) {
            toast("请输入编辑内容")
            return
        }
        if (isOddMode) {
            content = "您的快递{单号}$content"
        }
        // An empty title falls back to the current hint, unless the hint is still the sample
        // placeholder, in which case the user is asked to enter a name.
        val edName1 = if (edName.isEmpty()) {
            editSmsPlace.hint.toString().apply {
                if ("如：某某小区" == this) {
                    toast("请输入模板名称")
                    return
                }
            }
        } else {
            edName
        }
        if (tvSign.isEmpty()) {
            toast("请选择签名")
            return
        }
        if (content.length > 64) {
            showDialog(saveNewTempAction(content, edName1, verify))
        } else {
            save(content, edName1, verify)
        }
    }

    /**
     * Sends the create request with the pickup-code placeholder added to the body. The template
     * type is "NUMBER" in odd mode and "NORMAL" otherwise. The loading view is passed on to both
     * result handlers.
     */
    internal fun save(edContent: String, edName: String, verify: String) {
        val createTemplateParam = CreateTemplateParam(
            signId,
            edContent.getResult(),
            edName,
            UserUtil.get().user.id.toString(),
            verify,
            if (isOddMode) "NUMBER" else "NORMAL"
        )
        val loading = Loading(this)
        loading.show()
        mViewModel.createTemplate(createTemplateParam,
            saveSuccessHandler(loading,this),
            saveFailureHandler(loading))
    }

    /**
     * Same checks and 64-character confirmation as saveNewTemp, but it ends in an update of the
     * given template and also passes the signature text along.
     */
    private fun updateTemp(tempId: String, verify: String) {
        val edName = editSmsPlace.text.toString()
        val tvSign = tvSignName.text.toString()
        var content =
            edContent.contentText.toString().replace("【", "（")
                .replace("】", "）")
        if (content.isEmpty()) {
            toast("请输入编辑内容")
            return
        }
        if (isOddMode) {
            content = "您的快递{单号}$content"
        }
        val edName1 = if (edName.isEmpty()) {
            editSmsPlace.hint.toString().apply {
                if ("如：某某小区" == this) {
                    toast("请输入模板名称")
                    return
                }
            }
        } else {
            edName
        }
        if (tvSign.isEmpty()) {
            toast("请选择签名")
            return
        }
        if (content.length > 64) {
            showDialog(updateTempAction(content, edName1, verify,tempId,tvSign)
            )
        } else {
            update(content, edName1, verify,tempId,tvSign)
        }
    }
    /**
     * Unlike save, it sends no template type and shows no loading view. On success it removes the
     * "AddTemplate" entry from ActivityManager, returns RESULT_OK and closes.
     */
    internal fun update(edContent:String,edName:String,verify:String,tempId:String,tvSign:String) {
        val editTemplateParam = EditTemplateParam(
            signId,
            edContent.getResult(),
            edName,
            UserUtil.get().user.id.toString(),
            tempId,
            verify
        )
        mViewModel.updateTemp(editTemplateParam){
            toast("保存成功")
            ActivityManager.get().delActivity("AddTemplate")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The stored "takeCodeLocation" flag puts the pickup-code placeholder before the body.
     * Otherwise the placeholder goes after it.
     */
    private fun String.getResult() = if (MMKVUtil.instance().getBoolean("takeCodeLocation", false)) {
        "${"取件码{取件码}"}$this"
    } else this + "取件码{取件码}"


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result with request code 100 that is OK and carries a "select" signature updates
        // the id, the labels and the fixed text. In plain mode the fixed text becomes the
        // bracketed signature.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val select = data.getParcelableExtra<SignaTurDto>("select")
            if (select != null) {
                signId = select.id
                tvSignName.text = select.signature_content
                tvNewSign.text = "【${select.signature_content}】取件码{取件码}"
                sign_content = select.signature_content ?: ""
                edContent.setFixText(
                    if (isOddMode) "您的快递{单号}"
                    else "【${select.signature_content}】",
                    isOddMode
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        editSmsPlace?.hideKeyBoard()
        edContent?.hideKeyBoard()

        // Only the create screen carries this button text, so only new templates cache the current
        // signature. An empty or missing id writes an empty string, which makes the next launch
        // fetch the default signature again.
        if ("立即保存" == tvSaveNew?.text) {
            MMKVUtil.instance().setString("signId", if (signId?.isNotEmpty() == true) (
                SignaTurDto(signId ?: "",sign_content)
            ).toJson() else "")
        }
    }
}
