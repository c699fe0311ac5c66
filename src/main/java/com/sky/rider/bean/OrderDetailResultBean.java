/*
 * Holds the full detail of one order: order and store identity, customer contact, addresses and
 * distance, money, delivery times, two coordinate pairs, status, note, cancel reason and the list
 * of goods. Every value is stored exactly as set, with no parsing or checks. All fields but
 * orderstatus and goods are strings, so callers must parse amounts, times and coordinates
 * themselves. Each accessor reads or writes exactly one field.
 */
package com.sky.rider.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailResultBean implements Serializable {
    private String ordersn;

    private String store_name;

    /**
     * The accessors for this field are spelled getStoretel and setStoretel, so the property name
     * seen through them differs in case from the field name storeTel.
     */
    private String storeTel;

    private String store_address;

    private String username;

    private String mobile;

    private String distance;

    private String address;

    /**
     * Money amounts here and in paymoney are kept as strings; no rounding or currency handling
     * happens in this class.
     */
    private String deliverymoney;

    private String paytime;

    /**
     * The three delivery times are independent strings; nothing here orders them or checks that
     * one precedes another.
     */
    private String delivery_assign_time;

    private String delivery_start_time;

    private String delivery_success_time;

    /**
     * location_x/location_y and store_location_x/store_location_y are two separate coordinate
     * pairs; each value stays null until its setter is called.
     */
    private String location_x ;

    private String location_y;

    private String store_location_x;

    private String store_location_y;

    /**
     * orderstatus is an int defaulting to 0, while status is a separate String; this class never
     * keeps the two in step.
     */
    private int orderstatus;

    private String note;

    private String cancel_reason;

    private String status;

    /**
     * goods is held by reference: setGoods keeps the passed list and getGoods returns that same
     * list, so a change made through either holder is seen by both. Serializing this object also
     * serializes every GoodBean in the list.
     */
    private ArrayList<GoodBean> goods;

    private String paymoney;

    private String type;

    public void setOrdersn(String ordersn){
        this.ordersn=ordersn;
    }
    public String getOrdersn(){
        return ordersn;
    }
    public void setStore_name(String store_name){
        this.store_name=store_name;
    }
    public String getStore_name(){
        return store_name;
    }

    public String getStoretel() {
        return storeTel;
    }

    public void setStoretel(String storetel) {
        this.storeTel = storetel;
    }

    public void setStore_address(String store_address){
        this.store_address=store_address;
    }
    public String getStore_address(){
        return store_address;
    }
    public void setUsername(String username){
        this.username=username;
    }
    public String getUsername(){
        return username;
    }
    public void setMobile(String mobile){
        this.mobile=mobile;
    }
    public String getMobile(){
        return mobile;
    }
    public void setDistance(String distance){
        this.distance=distance;
    }
    public String getDistance(){
        return distance;
    }
    public void setAddress(String address){
        this.address=address;
    }
    public String getAddress(){
        return address;
    }
    public void setDeliverymoney(String deliverymoney){
        this.deliverymoney=deliverymoney;
    }
    public String getDeliverymoney(){
        return deliverymoney;
    }
    public void setPaytime(String paytime){
        this.paytime=paytime;
    }
    public String getPaytime(){
        return paytime;
    }
    public void setDelivery_assign_time(String delivery_assign_time){
        this.delivery_assign_time=delivery_assign_time;
    }
    public String getDelivery_assign_time(){
        return delivery_assign_time;
    }
    public void setDelivery_start_time(String delivery_start_time){
        this.delivery_start_time=delivery_start_time;
    }
    public String getDelivery_start_time(){
        return delivery_start_time;
    }
    public void setDelivery_success_time(String delivery_success_time){
        this.delivery_success_time=delivery_success_time;
    }
    public String getDelivery_success_time(){
        return delivery_success_time;
    }
    public void setLocation_x(String location_x){
        this.location_x=location_x;
    }
    public String getLocation_x(){
        return location_x;
    }
    public void setLocation_y(String location_y){
        this.location_y=location_y;
    }
    public String getLocation_y(){
        return location_y;
    }
    public void setStore_location_x(String store_location_x){
        this.store_location_x=store_location_x;
    }
    public String getStore_location_x(){
        return store_location_x;
    }
    public void setStore_location_y(String store_location_y){
        this.store_location_y=store_location_y;
    }
    public String getStore_location_y(){
        return store_location_y;
    }
    public void setOrderstatus(int orderstatus){
        this.orderstatus=orderstatus;
    }
    public int getOrderstatus(){
        return orderstatus;
    }
    public void setNote(String note){
        this.note=note;
    }
    public String getNote(){
        return note;
    }
    public void setCancel_reason(String cancel_reason){
        this.cancel_reason=cancel_reason;
    }
    public String getCancel_reason(){
        return cancel_reason;
    }
    public void setStatus(String status){
        this.status=status;
    }
    public String getStatus(){
        return status;
    }

    public ArrayList<GoodBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodBean> goods) {
        this.goods = goods;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
