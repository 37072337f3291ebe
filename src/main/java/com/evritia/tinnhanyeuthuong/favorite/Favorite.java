/*
 * Holds one saved favourite message: its category id, position and text, all as strings. The
 * integer id is filled in by FavoriteDatabase from the table's primary key when rows are read
 * back.
 */
package com.evritia.tinnhanyeuthuong.favorite;

public class Favorite {
	private int id;
	private String cateId;
	/**
	 * Kept as a string; FavoriteDatabase.findFavorites matches it against String.valueOf of an
	 * int, so 5 must be stored as "5".
	 */
	private String position;
	private String textMessage;
	public Favorite(){}
	public Favorite(String cateId,String position,String textMessage){		
		this.cateId = cateId;
		this.position = position;
		this.textMessage = textMessage;
	}
	public void setId(int id){
		this.id = id;
	}
	public String getCateId() {
		return cateId;
	}
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getTextMessage() {
		return textMessage;
	}
	public void setTextMessage(String textMessage) {
		this.textMessage = textMessage;
	}
}
