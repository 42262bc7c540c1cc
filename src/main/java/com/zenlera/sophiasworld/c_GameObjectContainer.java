/*
 * Keeps game objects in insertion order. UpdateAll calls OnUpdate on each object that implements
 * the update interface, and RenderAll calls OnRender on each one that implements the render
 * interface; all other objects are skipped.
 */
package com.zenlera.sophiasworld;

class c_GameObjectContainer{
	c_List7 m_objectList;
	public c_GameObjectContainer m_new(){
		m_objectList=new c_List7().m_new();
		return this;
	}
	public void p_Add2(c_GameObject t_g){
		m_objectList.p_AddLast7(t_g);
	}
	public void p_UpdateAll(){
		c_Enumerator7 t_=m_objectList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_GameObject t_g=t_.p_NextObject();
			// An object that implements both interfaces is visited by both loops, in the order it
			// was added.
			if((t_g instanceof c_IUpdateable ? (c_IUpdateable)t_g : null)!=null){
				(t_g instanceof c_IUpdateable ? (c_IUpdateable)t_g : null).p_OnUpdate();
			}
		}
	}
	public void p_RenderAll(){
		c_Enumerator7 t_=m_objectList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_GameObject t_g=t_.p_NextObject();
			if((t_g instanceof c_IRenderable ? (c_IRenderable)t_g : null)!=null){
				(t_g instanceof c_IRenderable ? (c_IRenderable)t_g : null).p_OnRender();
			}
		}
	}
}
