/*
 * Reads the device's address book on a background thread and hands the result to a callback on the
 * main thread. doInBackground calls loadContacts, which queries all contacts and runs a second
 * query for the numbers of each contact that reports a phone number. onPostExecute then passes the
 * list to deliverResult. The context and callback are held weakly, so the task keeps neither
 * alive: a collected context yields a null result, and a collected callback gets nothing.
 */
package com.selnetix.community.ui.activity.personalcenter.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.selnetix.community.model.ContactEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录加载器
 */

public class ContactLoader extends AsyncTask<Void, Void, List<ContactEntity>> {

    private WeakReference<Context> contextRef;
    private WeakReference<Callback> listenerRef;

    public ContactLoader(Context context, Callback listener) {
        this.contextRef = new WeakReference<>(context);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected List<ContactEntity> doInBackground(Void... params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(List<ContactEntity> contactEntities) {
        deliverResult(contactEntities);
    }

    protected List<ContactEntity> loadContacts(Void... params) {
        Context context = contextRef.get();
        // The context may have been collected while the task waited; a live callback then receives
        // null instead of a list.
        if (context == null) {
            return null;
        }
        //查询结果集
        Cursor cursor = null;
        //通讯录集合
        List<ContactEntity> contactsList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // count stays 0 when the query returns no cursor, so the loop below never touches a null
        // cursor.
        int count = 0;
        if (cursor != null) {
            //查询结果数量
            count = cursor.getCount();
        }

        //组装数据集
        if (count > 0) {
            while (cursor.moveToNext()) {
                //实体类联系人对象
                ContactEntity contact = new ContactEntity();
                //读取通讯录的联系人
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactPhotoPath = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));

                //ContactEntity（自定义bean）
                contact.id = contactId;
                contact.name = contactName;
                contact.photoUrl = contactPhotoPath;
                contact.phones = new ArrayList<>();
                int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // The phone query is skipped unless the contact reports a number; in that case
                // phones stays an empty list, never null.
                if (hasPhone > 0) {
                    //获得联系人的电话号码
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null);
                    if (phones != null) {
                        while (phones.moveToNext()) {
                            // DATA1 holds the number in phone rows, so a contact with two numbers
                            // gets two entries.
                            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                            contact.phones.add(phoneNumber);
                        }
                        phones.close();
                    }

                }
                contactsList.add(contact);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return contactsList;
    }

    protected void deliverResult(List<ContactEntity> contactEntities) {
        // AsyncTask.onPostExecute does nothing by default; the callback below is what delivers the
        // list.
        super.onPostExecute(contactEntities);
        Callback callback = listenerRef.get();
        // If the callback has been collected, no one receives the result and the list is dropped.
        if (callback != null) {
            callback.onContactsLoaded(contactEntities);
        }
    }

    public interface Callback {
        void onContactsLoaded(List<ContactEntity> contactEntities);
    }
}
