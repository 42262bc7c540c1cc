package com.zenlera.sophiasworld;

/**
 * Ordered binary tree of c_Node10 nodes, keyed by the subclass's p_Compare; not balanced.
 */
abstract class c_Map4{
	c_Node10 m_root;
	public c_Map4() {
		m_root=null;
	}
	public c_Map4 m_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Replaces the value of an existing key, else adds a leaf; true when a node was added.
	 */
	public final boolean p_Insert2(String t_key,Object t_value){
		c_Node10 t_node=m_root;
		c_Node10 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		t_node=(new c_Node10()).m_new(t_key,t_value,0,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final c_Node10 p_FindNode(String t_key){
		c_Node10 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return null;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node10 p_FirstNode(){
		c_Node10 t_node=m_root;
		if(t_node==null){
			return null;
		}
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys p_Keys(){
		return (new c_MapKeys()).m_new(this);
	}
	/**
	 * Returns 1 when the key was there, else 0.
	 */
	public final int p_Remove2(String t_key){
		c_Node10 t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	/**
	 * Unlinks the node and relinks the others around it; no key or value moves between nodes, so
	 * an enumerator that already moved on to the next node stays valid.
	 */
	public final int p_RemoveNode(c_Node10 t_node){
		c_Node10 t_repl=null;
		if(t_node.m_left==null){
			t_repl=t_node.m_right;
		}else{
			if(t_node.m_right==null){
				t_repl=t_node.m_left;
			}else{
				// the in-order successor (leftmost of the right subtree) takes the node's place
				t_repl=t_node.m_right;
				while(t_repl.m_left!=null){
					t_repl=t_repl.m_left;
				}
				if(t_repl!=t_node.m_right){
					t_repl.m_parent.m_left=t_repl.m_right;
					if(t_repl.m_right!=null){
						t_repl.m_right.m_parent=t_repl.m_parent;
					}
					t_repl.m_right=t_node.m_right;
					t_repl.m_right.m_parent=t_repl;
				}
				t_repl.m_left=t_node.m_left;
				t_repl.m_left.m_parent=t_repl;
			}
		}
		if(t_repl!=null){
			t_repl.m_parent=t_node.m_parent;
		}
		if(t_node.m_parent==null){
			m_root=t_repl;
		}else{
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_repl;
			}else{
				t_node.m_parent.m_right=t_repl;
			}
		}
		return 0;
	}
}
