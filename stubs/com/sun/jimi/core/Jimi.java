/*
 * Stand-in for Sun's Jimi library (com.sun.jimi.core.Jimi), which no registry serves. It holds
 * only the two calls that tools.PBFileIO and tools.PBLoadImage make; javax.imageio does the work.
 */
package com.sun.jimi.core;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Jimi {

	/**
	 * Reads the image in fileName, or returns null when it can't be read.
	 */
	public static Image getImage(String fileName) {
		try {
			return ImageIO.read(new File(fileName));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Writes image in the format that the extension of fileName names: png, gif, jpg/jpeg or bmp.
	 */
	public static void putImage(Image image, String fileName) throws JimiException {
		String format = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
		if (format.equals("jpg"))
			format = "jpeg";
		if (!format.matches("png|gif|jpeg|bmp"))
			throw new JimiException("Unbekanntes Bildformat: " + fileName);
		int width = image.getWidth(null), height = image.getHeight(null);
		if (width <= 0 || height <= 0)
			throw new JimiException("Bild ist leer: " + fileName);
		// JPEG and BMP take no alpha channel.
		boolean alpha = format.equals("png") || format.equals("gif");
		BufferedImage bild = new BufferedImage(width, height,
				alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		bild.getGraphics().drawImage(image, 0, 0, null);
		try {
			if (!ImageIO.write(bild, format, new File(fileName)))
				throw new JimiException("Kein Schreiber fuer " + format);
		} catch (IOException e) {
			throw new JimiException(e.toString());
		}
	}
}
