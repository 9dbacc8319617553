/*
 * Names a product either by id or by price and description. Only the constructors set fields and
 * there are no setters, so an instance holds one form or the other.
 */
package com.vivo.pay.sdk.model.app;

public class ProductModel {

    private String id;

    private String des;

    private String price;

    /**
     * 按商品id下单，不传价格和描述
     */
    public ProductModel(String id) {
        this.id = id;
    }

    public ProductModel(String price, String des) {
        this.price = price;
        this.des = des;
    }

    public String getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public String getPrice() {
        return price;
    }
}
