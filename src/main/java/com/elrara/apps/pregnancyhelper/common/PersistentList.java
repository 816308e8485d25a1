/*
 * ArrayList that loads its items from a file in the app's private "solid_list" directory when
 * constructed, and rewrites that file with Java serialization after changes. When maxSize is not
 * -1, only the first maxSize items are written, so items past that limit live only in memory.
 * Several overrides skip the write when a change lies past the stored prefix. File errors are
 * logged and ignored, leaving the in-memory list as it is.
 */
package com.elrara.apps.pregnancyhelper.common;

import android.content.Context;

import com.vanchu.libs.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that stores itself in a private file, saving at most maxSize items (-1 for no limit).
 */
public class PersistentList<E> extends ArrayList<E> {
	
	private static final String tag = PersistentList.class.getSimpleName();
	
	private String filePath;
	private String fileName;
	private int maxSize;
	
	public PersistentList(Context context, String fileName, int maxSize) {
		super();
		
		this.fileName = fileName;
		this.maxSize = maxSize;
		// Each fileName maps to one file, so two lists built with the same name share storage.
		filePath = context.getDir("solid_list", Context.MODE_PRIVATE) + "/" + this.fileName;
		loadFromFile();
	}
	
	@SuppressWarnings("unchecked")
	private void loadFromFile() {
		File file = new File(filePath);
		if (!file.exists()) {
			Logger.debug(tag, "list file not exist, file=" + filePath + ", create an empty list");
			return;
		}
		
		ArrayList<E> localList = null;
		try {
			FileInputStream fileInput = new FileInputStream(filePath);
			ObjectInputStream objectInput = new ObjectInputStream(fileInput);
			localList = (ArrayList<E>)objectInput.readObject();
			objectInput.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
		// A missing file, a read or cast failure, or a null stored object all leave the list
		// empty.
		if (localList == null) {
			return;
		}
		
		Logger.debug(tag, "get local list size : " + localList.size());
		// super.addAll is used so that loading does not go through the overridden addAll and write
		// the file straight back.
		super.addAll(localList);
	}
	
	private void saveToFile() {
		Logger.debug(tag, "solidify");
		try {
			FileOutputStream fileOutput = new FileOutputStream(filePath);
			ObjectOutputStream objectOutput = new ObjectOutputStream(fileOutput);
			
			ArrayList<E> targetList;
			// Example: with maxSize 3 and five items, a new list of the first three is written;
			// with -1, or with three items or fewer, the list itself is written.
			if (maxSize == -1 || size() <= maxSize) {
				targetList = this; 
			} else {
				targetList = new ArrayList<E>(this.subList(0, maxSize));
			}
			objectOutput.writeObject(targetList);
			Logger.debug(tag, "solidify with size : " + targetList.size() + ", maxSize:" + maxSize + ",all size : "+this.size());
			objectOutput.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	private boolean isFull() {
		return maxSize != -1 && size() >= maxSize;
	}
	
	private boolean isOverLimit() {
		return maxSize != -1 && size() > maxSize;
	}
	
	@Override
	public synchronized boolean add(E object) {
		// If the list was already full, the appended item lands past the stored prefix, so no
		// write happens; for example, with maxSize 3 and 3 items, a fourth item is added without
		// saving.
		boolean update = !isFull();
		boolean result = super.add(object);
		if (update) {
			saveToFile();
		}
		return result;
	}
	
	@Override
	public synchronized void add(int index, E element) {
		// An insert below maxSize shifts the stored prefix even when the list is full, so it
		// forces a write.
		boolean update = !isFull() || index < maxSize;
		super.add(index, element);
		if (update) {
			saveToFile();
		}
	}	

	@Override
	public synchronized boolean addAll(Collection<? extends E> collection) {
		boolean update = !isFull();
		boolean result = super.addAll(collection);
		if (update) {
			saveToFile();
		}
		return result;
	}

	@Override
	public synchronized boolean remove(Object object) {
		boolean result = super.remove(object);
		if (result || !isOverLimit()) {
			saveToFile();
		}
		return result;
	}
	
	@Override
	public E remove(int index) {
		E result = super.remove(index);
		if (index < maxSize || !isOverLimit()) {
			saveToFile();
		}
		return result;
	}
	
	@Override
	public boolean removeAll(Collection<?> collection) {
		boolean result = super.removeAll(collection);
		if (result || !isOverLimit()) {
			saveToFile();
		}
		return result;
	}
	
	
	@Override
	public void clear() {
		super.clear();
		saveToFile();
	}

}
