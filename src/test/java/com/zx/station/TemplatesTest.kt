/*
 * Robolectric UI tests for the notification-template screens, each started from a freshly
 * signed-in main activity and checked against both the views and that account's backend station.
 * `openTemplates` reaches the template list through the Mine tab. `chooseSignature` picks a
 * signature on the add/edit screen. `returnSaved` hands a finished add screen's result back to the
 * list and dismisses the review notice the list then shows. Tests cover creating, editing,
 * searching, deleting, refusing empty input, long texts, the second-tab template type and choosing
 * a template for sending. Each test signs in with its own phone number, so the station records it
 * inspects are separate from other tests'.
 */
package com.zx.station

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.audit
import backend.templates
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.texts
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.dialog.TemplateReviewDialog
import com.zx.station.page.template.TemplateActivity
import com.zx.station.page.template.TemplateListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplatesTest : AppTest() {

    /** Mine tab → 通知模板. */
    private fun openTemplates(main: Activity): TemplateActivity {
        // The tab is switched by setting the selected item, and the menu list is looked up only
        // after `idle()`, once the switch has been handled.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tabMine
        idle()
        val menu = main.findViewById<RecyclerView>(R.id.rvMineOperation)
        Steps.itemWith(menu, "通知模板").performClick()
        // `next()` gives the activity the click started; the cast fails the test if anything other
        // than `TemplateActivity` opened.
        return next() as TemplateActivity
    }

    /**
     * Used both for the list opened from the Mine tab and for a `TemplateActivity` opened as a
     * chooser from the send screen.
     */
    private fun list(templates: Activity) = templates.findViewById<RecyclerView>(R.id.rec_template_list)

    /** On the add/edit screen: picks the first signature on the signature screen. */
    private fun chooseSignature(add: Activity) {
        add.findViewById<View>(R.id.llSign).performClick()
        val signs = AppHarness.awaitNext()
        val rows = signs.findViewById<RecyclerView>(R.id.rec_sign_list)
        // Signature rows arrive asynchronously, so the test waits for a non-empty adapter before
        // searching for the row by its text.
        waitFor { rows.adapter!!.itemCount > 0 }
        Steps.itemWith(rows, "菜鸟驿站").performClick()
        idle()
        // The chosen signature only reaches the add screen through this hand-back of the signature
        // screen's result.
        Steps.returnResult(add, signs)
    }

    /** A saved template comes back to the list, which tells of its review a second later; closes that notice. */
    private fun returnSaved(templates: Activity, add: Activity) {
        Steps.returnResult(templates, add)
        // The review notice shows up only after the list has received the result, so it is awaited
        // rather than asserted at once.
        waitFor { dialog() is TemplateReviewDialog }
        assertTrue(texts(dialog()!!.window!!.decorView).contains("模板已提交审核，审核通过后即可使用"))
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        idle()
    }

    @Test
    fun createListEditAndSearch() {
        val phone = "13700000011"
        val main = signIn(phone)
        val templates = openTemplates(main)
        templates.findViewById<View>(R.id.flAdd).performClick()
        val add = next()
        type(add.findViewById(R.id.editSmsPlace), "小区通知")
        chooseSignature(add)
        type(add.findViewById(R.id.ed_content), "您的快递到了，")
        later()
        add.findViewById<View>(R.id.tvSaveNew).performClick()
        waitFor { add.isFinishing }
        // `single()` also proves the save stored exactly one template.
        val saved = Steps.station(phone).templates.single()
        assertEquals("AUDIT", saved.status)
        assertEquals("2", saved.signatureId)
        // The typed content ends with a comma; the stored content must end with the pick-up-code
        // placeholder, which the app appends.
        assertTrue(saved.content, saved.content.endsWith("取件码{取件码}"))
        returnSaved(templates, add)
        Steps.waitShown(templates) { it.contains("小区通知") }

        // The template is approved in the backend before editing, so the later AUDIT check shows
        // that an edit sends it back to review.
        backend().audit(phone, saved.id, true)
        Steps.itemWith(list(templates), "小区通知").findViewById<View>(R.id.tvEdit).performClick()
        val edit = next()
        // The edit screen fills its fields after loading; the wait ends once the name field or any
        // text on the screen is non-empty.
        waitFor { edit.findViewById<EditText>(R.id.editSmsPlace).text.isNotEmpty() || Steps.allTexts(edit).isNotEmpty() }
        edit.findViewById<EditText>(R.id.editSmsPlace).setText("小区通知二")
        later()
        edit.findViewById<View>(R.id.tvSave).performClick()
        waitFor { edit.isFinishing }
        // These asserts read the `saved` object fetched earlier, so they pass only if the backend
        // updates that same record in place.
        assertEquals("小区通知二", saved.title)
        assertEquals("AUDIT", saved.status)
        // Saving an edit closes the template list too.
        assertTrue(templates.isFinishing)

        // Created directly in the backend. The list is then reopened, because the previous one
        // finished after the edit.
        Steps.template(phone, "节日问候", "节日快乐，取件码{取件码}")
        val again = openTemplates(main)
        type(again.findViewById(R.id.edit_search_key), "节日")
        again.findViewById<View>(R.id.tv_search).performClick()
        // The search must both show the matching template and drop the non-matching one.
        Steps.waitShown(again) { it.contains("节日问候") && !it.contains("小区通知二") }
    }

    @Test
    fun anEmptyContentIsRefused() {
        val templates = openTemplates(signIn("13700000012"))
        templates.findViewById<View>(R.id.flAdd).performClick()
        val add = next()
        type(add.findViewById(R.id.editSmsPlace), "空模板")
        chooseSignature(add)
        later()
        add.findViewById<View>(R.id.tvSaveNew).performClick()
        // A refused save shows the toast, keeps the add screen open and stores nothing.
        assertEquals("请输入编辑内容", toastText())
        assertFalse(add.isFinishing)
        assertTrue(Steps.station("13700000012").templates.isEmpty())
    }

    @Test
    fun aTemplateUnderReviewCannotBeChosenForSending() {
        val phone = "13700000013"
        val main = signIn(phone)
        Steps.parcel(phone, "YT3001", "13912340001", "7-1-101")
        // The template is seeded in AUDIT status so that choosing it must be refused.
        Steps.template(phone, "待审核", "取件码{取件码}", "AUDIT")
        val send = Steps.openSend(main)
        // The seeded parcel is awaited on the send screen before the template chooser is opened
        // from it.
        Steps.waitShown(send) { it.contains("YT3001") }
        send.findViewById<View>(R.id.llSelectTemplate).performClick()
        val chooser = next() as TemplateActivity
        Steps.waitShown(chooser) { it.contains("待审核") }
        Steps.itemWith(list(chooser), "待审核").performClick()
        assertEquals("正在审核中", toastText())
        // Tapping a template under review only shows the toast; the chooser stays open, so nothing
        // is returned to the send screen.
        assertFalse(chooser.isFinishing)
    }

    @Test
    fun aTemplateIsDeletedOnlyAfterConfirming() {
        val phone = "13700000501"
        val main = signIn(phone)
        Steps.template(phone, "旧模板", "取件码{取件码}")
        Steps.template(phone, "留下的", "您好，取件码{取件码}")
        val templates = openTemplates(main)
        Steps.waitShown(templates) { it.contains("旧模板") && it.contains("留下的") }
        // The delete tap is needed twice: once to cancel and once to confirm.
        fun tapDelete() {
            Steps.itemWith(list(templates), "旧模板").findViewById<View>(R.id.ivDelete).performClick()
            idle()
        }
        tapDelete()
        // `AppHarness.screen(templates)` is the failure message, shown if the confirmation text is
        // missing.
        assertTrue(AppHarness.screen(templates), texts(dialog()!!.window!!.decorView).contains("确定要删除此条模板吗？"))
        dialog()!!.findViewById<View>(R.id.tvCancel).performClick()
        idle()
        // Cancelling leaves both templates in the backend.
        assertEquals(2, Steps.station(phone).templates.size)
        tapDelete()
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        // The row goes once the backend has deleted it and the list has had its next frame.
        waitFor { Steps.station(phone).templates.size == 1 }
        later()
        Steps.waitShown(templates) { !it.contains("旧模板") && it.contains("留下的") }
        assertEquals(listOf("留下的"), Steps.station(phone).templates.map { it.title })
    }

    @Test
    fun anEmptyNameIsRefusedWhenEditing() {
        val phone = "13700000502"
        val main = signIn(phone)
        // `kept` is the backend record; its unchanged title after the refused save shows nothing
        // was written.
        val kept = Steps.template(phone, "门口通知", "请到门口取件，取件码{取件码}")
        val templates = openTemplates(main)
        Steps.waitShown(templates) { it.contains("门口通知") }
        AppHarness.tap(templates, "修改")
        val edit = next()
        val name = edit.findViewById<EditText>(R.id.editSmsPlace)
        waitFor { name.text.isNotEmpty() }
        name.setText("")
        later()
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请输入模板名称", toastText())
        assertFalse(edit.isFinishing)
        assertEquals("门口通知", kept.title)
    }

    @Test
    fun aLongTextCountsTwoSmsAndIsSavedAfterTheWarning() {
        val phone = "13700000503"
        val templates = openTemplates(signIn(phone))
        templates.findViewById<View>(R.id.flAdd).performClick()
        val add = next()
        // A non-empty signature name shows the add screen has loaded. Here a signature is present
        // without `chooseSignature` being called.
        waitFor { add.findViewById<TextView>(R.id.tvSignName).text.isNotEmpty() }
        // Turning on the long-SMS switch opens a dialog, titled with the long-SMS label, that must
        // be confirmed with `tvOk`.
        add.findViewById<View>(R.id.switchLongSms).performClick()
        assertEquals("长短信", texts(dialog()!!.window!!.decorView).first())
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        val text = "请到小区东门驿站领取您的快递，营业时间早八点到晚九点，节假日照常营业，如有疑问请拨打驿站电话咨询，谢谢您的配合与支持。祝您生活愉快！"
        type(add.findViewById(R.id.ed_content), text)
        // With long SMS on, the counter shows the typed length against the larger limit and a
        // billing count of two messages.
        assertEquals("84/134（计费2条）", add.findViewById<TextView>(R.id.tvCount).text.toString())
        later()
        add.findViewById<View>(R.id.tvSaveNew).performClick()
        idle()
        // Text beyond 64 characters needs a second confirmation before anything is stored.
        assertTrue(texts(dialog()!!.window!!.decorView).contains("模板内容超过64个字，发送时可能按多条短信计费，确定保存吗？"))
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        waitFor { add.isFinishing }
        // The stored content is exactly the typed text plus the appended pick-up-code placeholder.
        assertEquals(text + "取件码{取件码}", Steps.station(phone).templates.single().content)
        returnSaved(templates, add)
        // The list row marks the template as long SMS with its billing count.
        Steps.waitShown(templates) { it.contains("(长短信）计费2条") }
    }

    @Test
    fun anOddNumberTemplateIsCreatedFromTheSecondTab() {
        val phone = "13700000504"
        val templates = openTemplates(signIn(phone))
        AppHarness.tap(templates, "单号模板")
        // The pager holds more than one `TemplateListFragment`, so the one currently resumed is
        // taken as the visible tab.
        fun shown() = templates.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().single { it.isResumed }.requireView()
        // The wait needs the pager on index 1 and that tab showing an empty total, so the add tap
        // below goes to the second tab's list.
        waitFor { templates.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_templates).currentItem == 1 && "全部模板（0）" in texts(shown()) }
        later()
        shown().findViewById<View>(R.id.flAdd).performClick()
        val add = next()
        waitFor { add.findViewById<TextView>(R.id.tvSignName).text.isNotEmpty() }
        // On this tab a new template's name hint is the default name with a counter.
        assertEquals("单号模板1", add.findViewById<EditText>(R.id.editSmsPlace).hint.toString())
        type(add.findViewById(R.id.editSmsPlace), "单号通知")
        // No signature is chosen here; the save still succeeds.
        type(add.findViewById(R.id.ed_content), "已到驿站，")
        later()
        add.findViewById<View>(R.id.tvSaveNew).performClick()
        waitFor { add.isFinishing }
        val saved = Steps.station(phone).templates.single()
        assertEquals("NUMBER", saved.type)
        // The second-tab type stores a prefix containing the tracking-number placeholder before
        // the typed text, plus the pick-up-code suffix.
        assertEquals("您的快递{单号}已到驿站，取件码{取件码}", saved.content)
        returnSaved(templates, add)
        Steps.waitShown(templates) { it.contains("单号通知") }
    }
}
