/*
 * Runs the screen for creating or editing a sub account. initData puts the "type" extra into the
 * view model. The type observer then seeds subAccountInfo and sets the title and button text. The
 * subAccountInfo observer fills the number and name fields. The complete button validates the
 * form, copies the inputs into subAccountInfo and calls create or update. When createSTate turns
 * OK, the account is returned as the result and the screen closes.
 */
package com.zx.station.page.sub_account.add

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.zx.station.base.viewBinding
import com.zx.station.base.YzActivity
import com.zx.station.bean.SubAccount
import com.zx.station.bean.SubAccountStateOK
import com.zx.station.databinding.AddSubLayoutBinding
import com.zx.station.R
import util.toast
import util.extended.setOnClick

class AddSubActivity : YzActivity() {


    private val viewModel by viewModels<AddSubViewModel>()

    private  val viewBinding by viewBinding(AddSubLayoutBinding::bind)

    override fun initViews() {


        viewBinding.btnComplete.setOnClick {

            // Each check is stored in a variable first, so all three fields are checked; a chained
            // && would stop at the first failure.
            val isSubName = viewBinding.edSubName.check(true)
            val isStationPassword =viewBinding.edStationPassword.check(true)
            val isAgainPassword = viewBinding.edStationAgainPassword.check(true)

            if( isSubName && isStationPassword && isAgainPassword ){
                if( viewBinding.edStationPassword.getText() == viewBinding.edStationAgainPassword.getText()){
                    // These assignments change the existing SubAccount object in place. If
                    // subAccountInfo has no value, they are skipped, and create and update then do
                    // nothing.
                    viewModel.subAccountInfo.value?.subAccountName = viewBinding.edSubName.getText()
                    viewModel.subAccountInfo.value?.password = viewBinding.edStationPassword.getText()
                    viewModel.subAccountInfo.value?.confirmPassword = viewBinding.edStationAgainPassword.getText()
                    // Any type other than "add", such as "edit", takes the update path.
                    if( viewModel.type.value == "add"){
                        viewModel.createSubAccount()
                    }
                    else{
                        viewModel.updateSubAccount()
                    }
                }
                else{
                    toast("两次密码输入不一致,请问确认密码")
                }
            }

        }



    }

    override fun regObserver() {

        viewModel.createSTate.observe(this){ state ->
            if( state is SubAccountStateOK){
                // The result carries the same SubAccount object that holds the fields entered on
                // this screen.
                setResult(Activity.RESULT_OK, Intent().also {
                    it.putExtra("subAccount", viewModel.subAccountInfo.value)
                })
                finish()
            }
        }

        viewModel.subAccountInfo.observe(this){
            viewBinding.edSubAccount.setText(viewModel.subAccountInfo.value?.subAccountNo.toString())
            viewBinding.edSubName.setText(viewModel.subAccountInfo.value?.subAccountName ?: "")
        }

        viewModel.type.observe(this){
            // Setting subAccountInfo here fires its observer, which fills the number and name
            // fields.
            if( viewModel.type.value == "add"){
                viewModel.subAccountInfo.value = SubAccount(
                    subAccountNo = (intent?.getIntExtra("no",1) ?: 1).toString())
                viewBinding.addSubToolBar.setTitle("创建子账号")
                viewBinding.btnComplete.text = "创建子账号"

            }
            else if( viewModel.type.value == "edit"){
                // Edit mode takes the passed-in account, or a blank SubAccount if the "subAccount"
                // extra is missing.
                viewModel.subAccountInfo.value = intent?.getParcelableExtra<SubAccount>("subAccount") ?: SubAccount()
                viewBinding.addSubToolBar.setTitle("修改子账号")
                viewBinding.btnComplete.text = "修改信息"
            }

        }

    }

    override fun initData() {


        // Defaults to "add" when there is no type extra. Setting the value fires the type
        // observer.
        viewModel.type.value = intent?.getStringExtra("type") ?: "add"
        viewBinding.edStationName.setText(intent?.getStringExtra("stationName") ?: "")


    }

    override fun getLayoutID(): Int {
        return R.layout.add_sub_layout
    }
}
