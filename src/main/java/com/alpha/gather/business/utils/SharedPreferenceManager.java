/*
 * Saves and reads login, store, device-link and cart state in Android shared preferences. Every
 * method makes a fresh SharedPreferencesHelper on the application context from App.getContext(),
 * so no editor is shared between calls. Most entries go to the file named by USER_INO_FILE. Push
 * tokens go to PUSH_INFO and the phone number to a file named PHONE, so clearUserInfo leaves both
 * alone. Objects and lists are turned into JSON with Gson on write and parsed back on read.
 * Readers return a default such as "", false, 0, an empty collection or null when nothing was
 * stored.
 */
package com.alpha.gather.business.utils;

import android.text.TextUtils;

import com.alpha.gather.business.App;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.webstore.ProductCategory;
import com.alpha.gather.business.entity.webstore.ProductDetailsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPreferenceManager {
    /**
     * Name of the main preference file; the stored data lives under this exact string.
     */
    public static final String USER_INO_FILE = "user_info";
    public static final String PUSH_INFO = "push_info";
    /**
     * The string values, not the constant names, are the keys on disk, so changing a value such as
     * "MerchantNme" hides data saved under the old key.
     */
    public static final String TOKEN = "TOKEN";
    public static final String MERCHANTID_ID = "MerchantId_ID";
    public static final String MERCHANT_NAME = "MerchantNme";
    public static final String VIP_MONEY = "VIP_MONEY";
    public static final String PHONE = "phone";
    public static final String VIP_FIRST = "VIP_FIRST";
    //蓝牙链接
    public static final String IS_LINK = "IS_LINK";
    //支持连接大屏
    public static final String NET = "NET";
    public static final String LINK_ADDRESS = "LINK_ADDRESS";
    //大屏订单
    public static final String DA_YIN = "DA_YIN";
    //加入购物车的集合
    public static final String GOODS_ADD_LIST = "GOODS_ADD_LIST";
    public static final String IS_DAYIN = "IS_DAYIN";
    public static final String ORDER_NUM_SEARCH = "ORDER_NUM_SEARCH";


    /**
     * Removes one key from USER_INO_FILE only; keys in PUSH_INFO or the phone file are not
     * reached.
     */
    public static void remove(String key) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).remove(key);
    }

    /**
     * Stored as one JSON string under "user", which getUser parses back.
     */
    public static void saveUser(User user) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put("user", new Gson().toJson(user));
    }

    /**
     * The "" default marks "never saved", and that case returns null instead of reaching Gson.
     */
    public static User getUser() {
        String result = (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference("user", "");
        User user = null;
        if (TextUtils.isEmpty(result)) {
            return null;
        } else {
            user = new Gson().fromJson(result, User.class);
        }
        return user;
    }

    public static String getToken() {
        // Returns "", not null, when no token was saved.
        return (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(TOKEN, "");
    }
    public static void saveToken(String token) {
         new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(TOKEN,token);
    }

    public static final String SELF_ID = "selfId";

    /**
     * The long is boxed to Long and takes the putLong branch, so it must be read back with
     * getLongPreference; a String default would throw ClassCastException.
     */
    public static void saveSelfId(long selfId) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(SELF_ID, selfId);
    }

    public static long getSelfId() {
        return new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getLongPreference(SELF_ID, 0l);
    }


    public static boolean havePayPassword() {
        // The false default selects getPreference's Boolean branch, which makes the cast safe to
        // unbox.
        return (boolean) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference("havePayPassword", false);
    }

    public static void setPayPassword(Boolean havePayPassword) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put("havePayPassword", havePayPassword);
    }

    public static void saveWebstoreCost(String cost) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put("cost", cost);
    }

    public static String getWebstoreCost() {
        return (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference("cost", "");
    }

    /**
     * Returns a new empty list when nothing was stored; otherwise the TypeToken gives Gson the
     * element type that erasure would lose.
     */
    public static List<ProductCategory> getProductCategoryList() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(App.getContext(), USER_INO_FILE);
        List<ProductCategory> saveList = new ArrayList<>();
        String saveStr = (String) helper.getPreference("ProductCategory", "");
        if (TextUtils.isEmpty(saveStr)) {
            return saveList;
        } else {
            saveList = new Gson().fromJson(saveStr, new TypeToken<List<ProductCategory>>() {
            }.getType());
            return saveList;
        }
    }

    public static void saveProductCategory(List<ProductCategory> saveList) {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(App.getContext(), USER_INO_FILE);
        // A null or empty list returns before writing, so the earlier categories stay stored and
        // getProductCategoryList keeps returning them.
        if (saveList == null || saveList.isEmpty()) {
            return;
        }
        helper.put("ProductCategory", new Gson().toJson(saveList));
    }

    /**
     * Clears every key in USER_INO_FILE, including user, token, merchant, cart list and
     * device-link flags; PUSH_INFO and the phone file keep their values.
     */
    public static void clearUserInfo() {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).clear();
    }


    public static void saveHwPushToken(String token) {
        // Kept in the separate PUSH_INFO file, so it survives clearUserInfo.
        new SharedPreferencesHelper(App.getContext(), PUSH_INFO).put("hw_token", token);
    }

    public static String getHwPushToken() {
        return (String) new SharedPreferencesHelper(App.getContext(), PUSH_INFO).getPreference("hw_token", "");
    }

    public static void saveOppoRegisterID(String id) {
        new SharedPreferencesHelper(App.getContext(), PUSH_INFO).put("oppo_registerID", id);
    }

    public static String getOppoRegisterID(String id) {
        // Returns the value saved by saveOppoRegisterID, or "" if none.
        return (String) new SharedPreferencesHelper(App.getContext(), PUSH_INFO).getPreference("oppo_registerID", "");

    }

    //保存用户当前门店ID
    public static void saveMerchantId(String merchantId) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(MERCHANTID_ID, merchantId);
    }
    public static String getMerchantId() {
        return (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(MERCHANTID_ID, "");

    }
    //保存用户当前门店名称
    public static void saveMerchant(String merchant) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(MERCHANT_NAME, merchant);
    }
    public static String getMerchant() {
        return (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(MERCHANT_NAME, "");

    }
    //保存用户VIP金额
    public static void saveVipMooney(String mooney) {
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(VIP_MONEY, mooney);
    }
    public static String getVipMooney() {
        return (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(VIP_MONEY, "");

    }

    public static String getPhone() {
        // Both file name and key are PHONE, so the number survives clearUserInfo.
        return (String) new SharedPreferencesHelper(App.getContext(), PHONE).getPreference(PHONE, "");

    }
    public static void setPhone(String phone) {
        new SharedPreferencesHelper(App.getContext(), PHONE).put(PHONE,phone);

    }
    public static boolean getFirst(){
        // Defaults to true, so it reports true until setFirst stores a value.
        return (boolean) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(VIP_FIRST, true);

    }
    public static void setFirst(boolean isFirst){
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(VIP_FIRST,isFirst);

    }
    public static boolean getBlueLink(){
        return (boolean) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(IS_LINK, false);

    }
    public static void setBlueLink(boolean isLink){
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(IS_LINK,isLink);

    }
    public static boolean getIsOpenDaYin(){
        return (boolean) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(IS_DAYIN, false);

    }
    public static void setIsOpenDaYin(boolean isOpen){
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(IS_DAYIN,isOpen);

    }
    public static boolean getNet(){
        return (boolean) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(NET, false);

    }
    public static void setNet(boolean isLink){
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(NET,isLink);

    }
    public static String getBlueAddress(){
        return (String) new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(LINK_ADDRESS, "");

    }
    public static void setBlueAddress(String isLink){
        new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(LINK_ADDRESS,isLink);

    }
    //大屏打印集合
    public static Set<String> getDaYinOrderItemList(){
        // Starts as an empty set, so a missing entry returns an empty HashSet; Gson reads a JSON
        // array into the set and collapses duplicate strings.
        Set <String> orders=new HashSet<>();
        String  data= (String)new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(DA_YIN, "");

        if (!TextUtils.isEmpty(data)){
            orders = new Gson().fromJson(data, new TypeToken<Set<String>>() {
            }.getType());
        }
        return orders;
    }
    //加入的商品
    public static void setGoodsList(List<ProductDetailsBean> list){
        // Serialises the whole list and replaces whatever list was stored before.
        String data= new Gson().toJson(list);
        new SharedPreferencesHelper(App.getContext(),USER_INO_FILE).put(GOODS_ADD_LIST,data);
    }
     public static List<ProductDetailsBean> getGoodsList(){
         List<ProductDetailsBean> list=new ArrayList<>();
         String  data= (String)new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(GOODS_ADD_LIST, "");
         // Without stored data the fresh empty ArrayList is returned.
         if (!TextUtils.isEmpty(data)){
             list = new Gson().fromJson(data, new TypeToken<List<ProductDetailsBean>>() {
             }.getType());
         }
         return list;
    }
    public static String getOrderNum(){
       // Returns "" when no order number was saved.
       return (String)new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).getPreference(ORDER_NUM_SEARCH,"");

    }
    public static void setOrderNum(String orderNum){
      new SharedPreferencesHelper(App.getContext(), USER_INO_FILE).put(ORDER_NUM_SEARCH,orderNum);

    }
}
