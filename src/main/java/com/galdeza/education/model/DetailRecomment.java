/*
 * Extends ErrorMessage with a private list of MVodDetail entries.
 */
package com.galdeza.education.model;

import java.util.List;

/**
 * 点播详情页和专辑详情页推荐内容
 */
public class DetailRecomment extends ErrorMessage {



    private List<MVodDetail>list;


}
