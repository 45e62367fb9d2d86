/*
 * RecyclerView adapter over a list of strings, meant to be laid out by
 * CollectionAgreementLayoutManage. The item count equals the list size. Both view-type branches
 * inflate the head layout into a HeadViewHolder.
 */
package com.zx.station.page.collection_manage.agreement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zx.station.R

class CollectionAgreementAdapter (val context: Context, private val data : List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return if (viewType ==0){
            // With a null parent the layout root's own params are dropped, and the layout manager
            // later sets each child's width and height itself.
            val inflate = LayoutInflater.from(context).inflate(R.layout.collection_agreement_list_head_layout,null,)
            HeadViewHolder(inflate)
        }else{
            val inflate = LayoutInflater.from(context).inflate(R.layout.collection_agreement_list_head_layout,null,)
            HeadViewHolder(inflate)

        }
    }

    override fun getItemCount(): Int =data .size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


}
