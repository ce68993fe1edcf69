/*
 * Response page wrapping a single AlbumDetail on the ErrorMessage base; the detail stays null
 * until setAlbumDetail is called.
 */
package com.galdeza.education.model;

public class AlbumPage extends ErrorMessage {


    private AlbumDetail albumDetail;

    public AlbumDetail getAlbumDetail() {
        return albumDetail;
    }

    public void setAlbumDetail(AlbumDetail albumDetail) {
        this.albumDetail = albumDetail;
    }
}
