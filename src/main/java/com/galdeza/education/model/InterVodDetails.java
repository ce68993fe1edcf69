/*
 * A Program with two ad lists, AdProduct and AdCut, a list of related Program recommendations, and
 * an HTML rule string that already holds default text when the object is created.
 */
package com.galdeza.education.model;

import java.util.List;

public class InterVodDetails extends Program {
    private List<AdProduct> productad;
    private List<AdCut> cutad;
    /**
     * The default is a complete html/body document of paragraph tags; setRule replaces it
     * outright, null included, and nothing restores the default afterwards.
     */
    private String rule = "<html><body><p> 请您在互动开始后尽快参与，答题越快越准排名越高 </p><p> " +
            "玩法一：回答与栏目相关的趣味益智题 </p><p> 玩法二：根据栏目实时进程进行各环节竞猜 </p><p> " +
            "我们将为您推荐最精彩的栏目互动安排 </p><p> 祝您玩的开心！ </p></body></html>";

    private List<Program> recommend;//互动点播的相关推荐



    public List<AdCut> getCutad() {
        return cutad;
    }

    public void setCutad(List<AdCut> cutad) {
        this.cutad = cutad;
    }

    public List<AdProduct> getProductad() {
        return productad;
    }

    public void setProductad(List<AdProduct> productad) {
        this.productad = productad;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<Program> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Program> recommend) {
        this.recommend = recommend;
    }
}
