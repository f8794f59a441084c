/*
 * Loads a tile map from a text resource and draws it as a scrolling tile background. The
 * constructor parses three integer layers and three chipset file names, then cuts those chipset
 * images into tile pieces. The engine then calls renderTile for each visible tile, which paints
 * layers 0, 1 and 2 in turn; for layer 0 it picks edge and corner pieces by comparing the tile
 * with its eight neighbours. isOccupied and getLayer3 answer walking and talking queries from
 * layer 2 and the sprite grid layer3, and treat tiles outside the map as blocked and empty.
 */
import com.golden.gamedev.engine.BaseIO;
import com.golden.gamedev.engine.BaseLoader;
import com.golden.gamedev.object.background.abstraction.AbstractTileBackground;
import com.golden.gamedev.util.ImageUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Map extends AbstractTileBackground {

	// Tileのサイズ
	public static final int TILE_WIDTH = 16;
	public static final int TILE_HEIGHT = 16;

	int mapWidth; //マップ全体の幅
	int mapHeight;//マップ全体の高さ
	public String mapName;//マップの名前
	Chipset chipsetE;
	Chipset chipsetF;
	Chipset chipset[];
	String chipsetFileName[];
	/**
	 * Sprites standing on each tile, indexed [x][y]; a non-null entry blocks walking and is what
	 * getLayer3 returns for talking.
	 */
	public RPGSprite layer3[][];
	Event layer4[][];

	// マップを格納するための3次元配列
	// mapLayer[0]		層０ (1)
	// mapLayer[1]		層１ (E)
	// mapLayer[2]		層２ (F)
	// mapLayer[x][y]	(x,y)縦横のマップデータ
	private int mapLayer[][][]; //マップレイヤーの種類,全体の幅,全体の高さ

	// コンストラクタ
	// bsLoader 画像やサウンドの読み込みに使用するゲームローダーを設定する
	// bsIO 入出力に使用するインプット・アウトプットを設定する
	// fileName マップファイル名(拡張子を抜く)を指定する
	public Map(BaseLoader bsLoader, BaseIO bsIO, String fileName) {

		// The map size is not known until the file is parsed, so the base starts with no tiles and
		// setSize below fixes the size.
		super(0, 0, TILE_WIDTH, TILE_HEIGHT);

		try {
			mapName = fileName;
			// The file is fileName plus ".map": first line "width height", second line three
			// chipset image names, then for each of the three layers one skipped line followed by
			// height rows of width space-separated numbers.
			BufferedReader reader = new BufferedReader(new InputStreamReader(bsIO.getStream(fileName + ".map")));

			//マップデータ読み込み
			String line = null;

			line = reader.readLine(); //マップサイズ(タイル)の読み込み
			mapWidth = Integer.parseInt(line.split(" ")[0]);
			mapHeight = Integer.parseInt(line.split(" ")[1]);
			chipsetFileName = reader.readLine().split(" ");

			//レイヤーごとの配列の配列
			mapLayer = new int[3][mapWidth][mapHeight];
			layer3 = new RPGSprite[mapWidth][mapHeight];
			layer4 = new Event[mapWidth][mapHeight];

			for (int i = 0; i < 3; i++) {
				reader.readLine(); //コメント読み飛ばし
				for (int j = 0; j < mapHeight; j++) {
					line = reader.readLine();
					String[] tileRow = line.split(" ");
					for (int k = 0; k < mapWidth; k++) {
						// Row j of the file becomes y and column k becomes x, so the array is
						// indexed [layer][x][y]; in a 3-wide map the third number on the second
						// row lands in mapLayer[i][2][1].
						mapLayer[i][k][j] = Integer.parseInt(tileRow[k]);
					}
				}
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		setSize(mapWidth, mapHeight);

		//チップセットE,Fを16*16ずつ読み込む
		chipsetE = new Chipset(bsLoader.getImages(chipsetFileName[1], 6, 48));
		// Name 2 feeds layer 2, cut into 6 columns by 24 rows (144 pieces); name 1 above feeds
		// layer 1, cut 6 by 48 (288 pieces), and renderTile checks layer 1 indices against that
		// count.
		chipsetF = new Chipset(bsLoader.getImages(chipsetFileName[2], 6, 24));

		//Chipsetを読み込み、分割する
		chipset = new Chipset[16];
		// Name 0 is a 4-by-4 grid of blocks for layer 0, each cut below into 3 columns by 4 rows
		// of pieces.
		BufferedImage[] image = bsLoader.getImages(chipsetFileName[0], 4, 4, false);

		//チップセットの組み替えを対応表を見ながら行う
		final int[] chipnum = {0, 1, 4, 5, 8, 9, 12, 13, 2, 3, 6, 7, 10, 11, 14, 15};

		// chipnum reorders the row-major blocks: the first eight come from the left two columns,
		// top to bottom, and the rest from the right two. Layer 0 value 2, for example, takes
		// block 4, the first block of the second row.
		for (int i = 0; i < chipset.length; i++) {
			int num = chipnum[i];
			// The 12 pieces are numbered row-major (0-2 top row to 9-11 bottom row), which is how
			// renderLayer0 picks them: 7 is the centre, 4 and 10 top and bottom middle, 6 and 8
			// left and right of centre.
			BufferedImage chips[] = ImageUtil.splitImages(image[num], 3, 4);
			chipset[i] = new Chipset(chips);
		}
	}

	/**
	 * マップを描画する
	 * 
	 * @param g 描画に使用するグラフィックスを指定
	 * @param tileX タイルのX座標を指定
	 * @param tileY タイルのY座標を指定
	 * @param x 描画のX座標を指定
	 * @param y 描画のY座標を指定
	 */
	@Override
	public void renderTile(Graphics2D g, int tileX, int tileY, int x, int y) {

		// Layers are painted bottom to top, so each later layer covers the one before.
		renderLayer0(g, tileX, tileY, x, y);

		//レイヤー1の描画
		int tilenum = mapLayer[1][tileX][tileY];
		//145は黒で塗りつぶす
		if (tilenum == 145) {
			g.setColor(Color.BLACK);
			g.fillRect(x, y, TILE_WIDTH, TILE_HEIGHT);
		}
		else if (tilenum < chipsetE.image.length) {
			// Values not below the piece count draw nothing here, leaving layer 0 visible.
			g.drawImage(chipsetE.image[tilenum], x, y, null);
		}

		//レイヤー2の描画
		int tilenum2 = mapLayer[2][tileX][tileY];
		if (tilenum2 != -1) { //-1は空
			// Any other value must be a valid index into the layer-2 pieces; isOccupied treats
			// every non-empty layer-2 tile as blocked.
			g.drawImage(chipsetF.image[tilenum2], x, y, null);
		}
		if (tilenum2 == 1) { //1は真っ暗の仕様
			g.fillRect(x, y, TILE_WIDTH, TILE_HEIGHT);
		}
	}

	/**
	 * レイヤー0を描画する
	 * 
	 * @param g 描画に使用するグラフィックスを指定
	 * @param tileX タイルのX座標を指定
	 * @param tileY タイルのY座標を指定
	 * @param x 描画のX座標を指定
	 * @param y 描画のY座標を指定
	 */
	public void renderLayer0(Graphics2D g, int tileX, int tileY, int x, int y) {
		//Chipset A1
		int tilenum0 = mapLayer[0][tileX][tileY];

		// Only tiles whose eight neighbours all lie inside the map draw anything for layer 0. The
		// tests below are not exclusive, so a later piece covers an earlier one: a tile matching
		// above, below and right but not left gets the centre piece 7, then the left edge piece 6
		// over it.
		if (tileX > 0 && tileY > 0 && tileX < mapWidth - 1 && tileY < mapHeight - 1) {

			//陸地の場合
			if (tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY]) {
				//四方向が同じ
				g.drawImage(chipset[tilenum0].image[7], x, y, null);
			}
			if ((tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1])
					|| (tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY])) {
				//上下or左右が同じ
				g.drawImage(chipset[tilenum0].image[7], x, y, null);
			}

			//上下or左右が違うステージ
			if (tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 != mapLayer[0][tileX - 1][tileY]) {
				//左のみ違う
				g.drawImage(chipset[tilenum0].image[6], x, y, null);
			}
			if (tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 != mapLayer[0][tileX + 1][tileY]) {
				//右のみ違う
				g.drawImage(chipset[tilenum0].image[8], x, y, null);
			}
			if (tilenum0 == mapLayer[0][tileX][tileY + 1]
					&& tilenum0 != mapLayer[0][tileX][tileY - 1]) {
				//上のみ違う
				g.drawImage(chipset[tilenum0].image[4], x, y, null);
			}
			if (tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 != mapLayer[0][tileX][tileY + 1]) {
				//下のみ違う
				g.drawImage(chipset[tilenum0].image[10], x, y, null);
			}

			//斜めだけが違うステージ
			if (tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 != mapLayer[0][tileX - 1][tileY - 1]) {
				//左上だけ違う
				g.drawImage(chipset[tilenum0].image[2], x, y, x + 8, y + 8, 0, 0, 8, 8, null);
			}
			// Inner corners draw only one 8-by-8 quarter of piece 2 over what is already there,
			// copying the same quarter of the source; here the lower-left quarter, source 0,8 to
			// 8,16, goes to x..x+8, y+8..y+16.
			if (tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 != mapLayer[0][tileX - 1][tileY + 1]) {
				//左下だけ違う
				g.drawImage(chipset[tilenum0].image[2], x, y + 8, x + 8, y + 16, 0, 8, 8, 16, null);
			}
			if (tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 != mapLayer[0][tileX + 1][tileY + 1]) {
				//右下だけ違う
				g.drawImage(chipset[tilenum0].image[2], x + 8, y + 8, x + 16, y + 16, 8, 8, 16, 16, null);
			}
			if (tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 != mapLayer[0][tileX + 1][tileY - 1]) {
				//右上だけ違う
				g.drawImage(chipset[tilenum0].image[2], x + 8, y, x + 16, y + 8, 8, 0, 16, 8, null);
			}

			//片方向のみステージ
			if (tilenum0 != mapLayer[0][tileX - 1][tileY - 1]
					&& tilenum0 != mapLayer[0][tileX][tileY - 1]
					&& tilenum0 != mapLayer[0][tileX - 1][tileY]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]) {
				//右下のみ
				g.drawImage(chipset[tilenum0].image[3], x, y, null);
			}
			// Outer corners cover the whole tile with one corner piece. It applies when the two
			// sides toward the corner match and the three neighbours on the other side differ;
			// here up and right match, and left, down and down-left differ, giving piece 9, the
			// bottom-left piece.
			if (tilenum0 != mapLayer[0][tileX - 1][tileY + 1]
					&& tilenum0 != mapLayer[0][tileX][tileY + 1]
					&& tilenum0 != mapLayer[0][tileX - 1][tileY]
					&& tilenum0 == mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX + 1][tileY]) {
				//右上のみ
				g.drawImage(chipset[tilenum0].image[9], x, y, null);
			}
			if (tilenum0 != mapLayer[0][tileX + 1][tileY - 1]
					&& tilenum0 != mapLayer[0][tileX + 1][tileY]
					&& tilenum0 != mapLayer[0][tileX][tileY - 1]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 == mapLayer[0][tileX][tileY + 1]) {
				//左下のみ
				g.drawImage(chipset[tilenum0].image[5], x, y, null);
			}
			if (tilenum0 != mapLayer[0][tileX + 1][tileY]
					&& tilenum0 != mapLayer[0][tileX + 1][tileY + 1]
					&& tilenum0 != mapLayer[0][tileX][tileY + 1]
					&& tilenum0 == mapLayer[0][tileX - 1][tileY]
					&& tilenum0 == mapLayer[0][tileX][tileY - 1]) {
				//左上のみ
				g.drawImage(chipset[tilenum0].image[11], x, y, null);
			}
		}
	}

	/**
	 * 指定タイルが通行できないかどうかを返す(範囲外は通行不可)
	 *
	 * @param tileX タイルのX座標を指定
	 * @param tileY タイルのY座標を指定
	 */
	public boolean isOccupied(int tileX, int tileY) {
		try {
			// An index outside the map throws inside the try and falls through to true, so the map
			// edge blocks movement; inside the map, any non-empty layer-2 tile or any sprite in
			// layer3 blocks it.
			return mapLayer[2][tileX][tileY] != -1
					|| layer3[tileX][tileY] != null;
		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * 指定タイルのレイヤー3のスプライトを返す(範囲外はnull)
	 *
	 * @param tileX タイルのX座標を指定
	 * @param tileY タイルのY座標を指定
	 */
	public RPGSprite getLayer3(int tileX, int tileY) {
		try {
			return layer3[tileX][tileY];
		} catch (Exception e) {
		}
		return null;
	}

	// チップセット
	class Chipset {

		BufferedImage[] image;

		public Chipset(BufferedImage[] image) {
			this.image = image;
		}
	}
}
