package com.zx.station.page.mine;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsUtil {

    /**
     * Adds one contact whose raw id is assigned by the provider, then attaches a
     * phone number row and a display name row to it. Any failure is only printed, so a partial
     * contact can remain.
     */
    public static void writeContacts(Context context){
        try{
            ContentResolver resolver=context.getContentResolver();
            //插入raw_contacts,获取id
            Uri uri= Uri.parse("content://com.android.contacts/raw_contacts");
            Uri dataUri = Uri.parse("content://com.android.contacts/data");
            ContentValues contentValues=new ContentValues();
            // The data rows below use the id the provider returns for the raw contact inserted
            // here as their RAW_CONTACT_ID.
            long id=ContentUris.parseId(resolver.insert(uri,contentValues));

            //插入电话号码
            ContentValues dataValues=new ContentValues();
            // Each data row needs a MIMETYPE so the provider knows how to read its columns. Here
            // it is a phone number.
            dataValues.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,id);
            dataValues.put(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            dataValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER,"13000000000");
            resolver.insert(dataUri,dataValues);

            //插入姓名
            ContentValues nameValues=new ContentValues();
            // This is a second data row on the same raw contact, typed as a structured name.
            nameValues.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,id);
            nameValues.put(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            //设置名字
            nameValues.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,"快递电话");
            resolver.insert(dataUri,nameValues);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
