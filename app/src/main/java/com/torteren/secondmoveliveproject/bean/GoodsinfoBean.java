/*
 * A plain holder of a good's id, name, picture and price, each with a getter and a setter.
 */
package com.torteren.secondmoveliveproject.bean;

/** One of a category's goods. */
public class GoodsinfoBean {
    private int id;
    private String name;
    private String pic;
    /**
     * A String, so sums or comparisons need parsing first. As text, "10" sorts before "9".
     */
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
