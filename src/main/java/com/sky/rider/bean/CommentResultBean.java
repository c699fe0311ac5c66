/*
 * Holds one comment record with plain accessors: numeric id and order_id, and score, conetent,
 * createtime and ordersn as strings. No value is checked or converted, so a score or time comes
 * back exactly as it was set.
 */
package com.sky.rider.bean;

import java.io.Serializable;

public class CommentResultBean implements Serializable {
    /**
     * id and order_id read as 0 when never set, while the String fields stay null.
     */
    private int id;
    private int order_id;
    private String score;
    private String conetent;
    private String createtime;
    private String ordersn;

    public void setId(int id){
        this.id=id;
    }
    public int getId(){
        return id;
    }
    public void setOrder_id(int order_id){
        this.order_id=order_id;
    }
    public int getOrder_id(){
        return order_id;
    }
    public void setScore(String score){
        this.score=score;
    }
    public String getScore(){
        return score;
    }
    public void setConetent(String conetent){
        this.conetent=conetent;
    }
    public String getConetent(){
        return conetent;
    }
    public void setCreatetime(String createtime){
        this.createtime=createtime;
    }
    public String getCreatetime(){
        return createtime;
    }
    public void setOrdersn(String ordersn){
        this.ordersn=ordersn;
    }
    public String getOrdersn(){
        return ordersn;
    }

}
