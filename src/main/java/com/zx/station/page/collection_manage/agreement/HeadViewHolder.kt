/*
 * Holds the inflated view for CollectionAgreementAdapter, with no extra fields.
 */
package com.zx.station.page.collection_manage.agreement

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeadViewHolder (itemView: View): RecyclerView.ViewHolder(itemView){

}
