/*
 * Supplies the fixed catalogues behind the editor's pickers: brush colors, crop ratios, mosaic
 * brushes, text styles, fonts, collage backgrounds and templates, filters, stickers and watermark
 * images. Every method is static and keeps no state. Each call builds a new ArrayList of freshly
 * constructed items, so a caller can reorder or edit what it receives without affecting later
 * calls. Each list keeps the order its literals are written in. The collage methods are layered:
 * getPuzzleLayouts joins the straight and slant template lists for one photo count.
 */
package com.belrerix.photoeditor.utils;

import android.graphics.Color;

import com.blankj.utilcode.util.ColorUtils;
import com.huantansheng.easyphotos.models.puzzle.template.slant.FiveSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.slant.FourSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.slant.ThreeSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.slant.TwoSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.EightStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.FiveStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.FourStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.NineStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.OneStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.SevenStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.SixStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.TenStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.ThreeStraightLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.TwoStraightLayout;
import com.belrerix.filter.gpuimage.FilterModel;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.ColorEntity;
import com.belrerix.photoeditor.entity.CropEntity;
import com.belrerix.photoeditor.entity.FontEntity;
import com.belrerix.photoeditor.entity.MosaicEntity;
import com.belrerix.photoeditor.entity.PuzzleBgEntity;
import com.belrerix.photoeditor.entity.PuzzleTemplate;
import com.belrerix.photoeditor.entity.TextStyleEntity;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.sample.GPUImageFilterTools;

/**
 * 各功能列表的数据源
 */
public class DataUtil {

    /**
     * 获取画笔颜色列表
     */
    public static List<ColorEntity> getBrushColor() {
        // The 28 entries are color resource ids, not color values; the loop below resolves them
        // into actual colors.
        Integer[] colors = new Integer[]{
                R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10,
                R.color.color_11, R.color.color_12, R.color.color_13, R.color.color_14, R.color.color_15, R.color.color_16, R.color.color_17, R.color.color_18, R.color.color_19, R.color.color_20,
                R.color.color_21, R.color.color_22, R.color.color_23, R.color.color_24, R.color.color_25, R.color.color_26, R.color.color_27, R.color.color_28,
        };

        List<ColorEntity> colorList = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            // ColorUtils.getColor resolves each resource id to an ARGB int through the application
            // context, so every entity holds a final color value; each one is built with false as
            // its second argument.
            colorList.add(new ColorEntity(ColorUtils.getColor(colors[i]), false));
        }
        return colorList;
    }

    /**
     * 获取裁剪参数列表
     */
    public static List<CropEntity> getCropList() {
        // Each entry passes a drawable, a label, two numbers and a position. For ratio entries the
        // two numbers repeat the label, so "9:16" gives 9 and 16. The first two entries pass 0 and
        // 0 instead.
        List<CropEntity> cropList = new ArrayList<>();
        // The last argument runs from 0 to 8 and equals the entry's index in this list, so
        // inserting or moving an entry means renumbering every entry after it.
        cropList.add(new CropEntity(R.drawable.selector_crop_original, "原始", 0, 0, 0));
        cropList.add(new CropEntity(R.drawable.selector_crop_free, "自由", 0, 0, 1));
        cropList.add(new CropEntity(R.drawable.selector_crop_1_1, "1:1", 1, 1, 2));
        cropList.add(new CropEntity(R.drawable.selector_crop_2_3, "2:3", 2, 3, 3));
        cropList.add(new CropEntity(R.drawable.selector_crop_3_2, "3:2", 3, 2, 4));
        cropList.add(new CropEntity(R.drawable.selector_crop_3_4, "3:4", 3, 4, 5));
        cropList.add(new CropEntity(R.drawable.selector_crop_4_3, "4:3", 4, 3, 6));
        cropList.add(new CropEntity(R.drawable.selector_crop_9_16, "9:16", 9, 16, 7));
        cropList.add(new CropEntity(R.drawable.selector_crop_16_9, "16:9", 16, 9, 8));
        return cropList;
    }

    /**
     * 获取马赛克图片列表
     */
    public static List<MosaicEntity> getMosaicList() {
        // Twelve drawables, mosaic_2 through mosaic_13; mosaic_1 is left out here because it is
        // added separately ahead of them.
        Integer[] mosaicImgs = new Integer[]{
                R.drawable.mosaic_2, R.drawable.mosaic_3, R.drawable.mosaic_4, R.drawable.mosaic_5, R.drawable.mosaic_6, R.drawable.mosaic_7,
                R.drawable.mosaic_8, R.drawable.mosaic_9, R.drawable.mosaic_10, R.drawable.mosaic_11, R.drawable.mosaic_12, R.drawable.mosaic_13,
        };
        List<MosaicEntity> mosaicList = new ArrayList<>();
        // mosaic_1 goes first and is the only entry built with false; the twelve from the array
        // all get true, so the list holds 13 entries.
        mosaicList.add(new MosaicEntity(R.drawable.mosaic_1, false));
        for (int i = 0; i < mosaicImgs.length; i++) {
            mosaicList.add(new MosaicEntity(mosaicImgs[i], true));
        }
        return mosaicList;
    }

    /**
     * 获取文字样式列表
     */
    public static List<TextStyleEntity> getTextStyleList() {
        List<TextStyleEntity> styleLit = new ArrayList<>();
        // The first style uses the two-argument constructor and passes -1 where every later entry
        // passes a drawable id.
        styleLit.add(new TextStyleEntity(-1, false));
        // The 12-argument form takes two drawables, the sample text, a number, a text color parsed
        // from hex by ColorUtils.string2Int, a boolean, a second color int, then five more
        // booleans.
        styleLit.add(new TextStyleEntity(R.drawable.text_style_1, R.drawable.moban_wenzi_1, "吃喝玩乐的日常", 12, ColorUtils.string2Int("#333333"), false, 0, false, true, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_4, R.drawable.moban_wenzi_4, "甜甜的恋爱", 14, ColorUtils.string2Int("#C75676"), false, 0, false, false, false, true, true));
        // This entry passes 0 in place of the second drawable. Like the entries at 102 and 107, it
        // pairs true with a nonzero second color, while the other styles pass false and 0.
        styleLit.add(new TextStyleEntity(R.drawable.text_style_5, 0, "「人间实录」", 14, Color.WHITE, true, ColorUtils.string2Int("#000000"), false, true, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_6, R.drawable.moban_wenzi_6, "社畜的美好生活", 12, Color.WHITE, false, 0, false, true, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_7, R.drawable.moban_wenzi_7, "非官方认证", 12, ColorUtils.string2Int("#D81E06"), false, 0, false, false, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_8, R.drawable.moban_wenzi_8, "打卡完成", 12, Color.WHITE, true, ColorUtils.string2Int("#000000"), false, true, false, true, true));
        // The 14-argument form inserts a font asset path and a font name after the text color.
        // This pair matches an entry in getFontsList, as do the pairs at 106 and 109, so a font
        // renamed or moved there needs the same change here.
        styleLit.add(new TextStyleEntity(R.drawable.text_style_9, R.drawable.moban_wenzi_9, "好运当头", 14, ColorUtils.string2Int("#F9F5E1"), "fonts/WenCangShuFang.ttf", "问藏书屋", false, 0, false, false, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_11, R.drawable.moban_wenzi_11, "OMG!", 12, ColorUtils.string2Int("#050505"), false, 0, false, false, false, true, true));
        // This is the only style whose boolean right after the second color is true.
        styleLit.add(new TextStyleEntity(R.drawable.text_style_12, R.drawable.moban_wenzi_12, "Hey!", 16, ColorUtils.string2Int("#162C7A"), false, 0, true, false, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_13, R.drawable.moban_wenzi_13, "我的小可爱", 13, ColorUtils.string2Int("#080808"), "fonts/SuCaiJiShiKangKangTi.ttf", "素材集市康康体", false, 0, false, false, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_14, R.drawable.moban_wenzi_14, "官宣!", 16, Color.WHITE, true, ColorUtils.string2Int("#ED7376"), false, false, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_15, R.drawable.moban_wenzi_15, "爱用物分享", 16, Color.WHITE, false, 0, false, false, false, true, true));
        styleLit.add(new TextStyleEntity(R.drawable.text_style_16, R.drawable.moban_wenzi_16, "开心的一天", 16, ColorUtils.string2Int("#FF8062"), "fonts/WenCangShuFang.ttf", "问藏书屋", false, 0, false, false, false, true, true));
        return styleLit;
    }

    /**
     * 获取所有字体
     */
    public static List<FontEntity> getFontsList() {
        // Each entry pairs a display name with a font file path under fonts/; there are 14 in all.
        List<FontEntity> list = new ArrayList<>();
        // Position 0 carries no font file path, unlike every later entry.
        list.add(new FontEntity("默认字体", ""));
        list.add(new FontEntity("素材集市康康体", "fonts/SuCaiJiShiKangKangTi.ttf"));
        list.add(new FontEntity("站酷快乐体2016修订版", "fonts/ZhanKuKuaiLeTi2016XiuDingBan.ttf"));
        list.add(new FontEntity("旁门正道标题体", "fonts/PangMenZhengDaoBiaoTiTi.ttf"));
        list.add(new FontEntity("峰广明锐体", "fonts/FengGuangMingRuiTi.ttf"));
        // This is the only .otf file; the other paths all end in .ttf.
        list.add(new FontEntity("胡晓波男神体", "fonts/HuXiaoBoNanShenTi.otf"));
        list.add(new FontEntity("联盟起艺卢帅正锐黑体", "fonts/LianMengQiYiLuShuaiZhengRuiHeiTi.ttf"));
        list.add(new FontEntity("锐字真言体", "fonts/RuiZiZhenYanTiMianFeiShangYong.ttf"));
        list.add(new FontEntity("问藏书屋", "fonts/WenCangShuFang.ttf"));
        list.add(new FontEntity("杨任东竹石体-Light", "fonts/YangRenDongZhuShiTi-Light.ttf"));
        list.add(new FontEntity("优设标题黑", "fonts/YouSheBiaoTiHei.ttf"));
        list.add(new FontEntity("站酷文艺体", "fonts/ZhanKuWenYiTi.ttf"));
        list.add(new FontEntity("字体圈欣意冠黑体2.0", "fonts/ZiTiQuanXinYiGuanHeiTi2.0.ttf"));
        list.add(new FontEntity("庞门正道粗书体", "fonts/PangMenZhengDaoCuShuTi.ttf"));
        return list;
    }

    /**
     * 获取所有拼图的背景图
     */
    public static List<PuzzleBgEntity> getPuzzleBgList() {
        // Sixteen background drawables, moban_bg_1 through moban_bg_16, kept in numeric order.
        Integer[] bgs = new Integer[]{
                R.drawable.moban_bg_1, R.drawable.moban_bg_2, R.drawable.moban_bg_3, R.drawable.moban_bg_4,
                R.drawable.moban_bg_5, R.drawable.moban_bg_6, R.drawable.moban_bg_7, R.drawable.moban_bg_8,
                R.drawable.moban_bg_9, R.drawable.moban_bg_10, R.drawable.moban_bg_11, R.drawable.moban_bg_12,
                R.drawable.moban_bg_13, R.drawable.moban_bg_14, R.drawable.moban_bg_15, R.drawable.moban_bg_16,
        };

        List<PuzzleBgEntity> puzzleBgList = new ArrayList<>();
        for (int i = 0; i < bgs.length; i++) {
            // Every background is built with true as its second argument; unlike the mosaic list,
            // no entry here differs.
            puzzleBgList.add(new PuzzleBgEntity(bgs[i], true));
        }
        return puzzleBgList;
    }

    /**
     * 获取指定张数的图片所有拼图模板实体对象（直线模板 + 斜线模板）
     *
     * @param photoCount 图片张数
     */
    public static List<PuzzleTemplate> getPuzzleLayouts(int photoCount) {
        List<PuzzleTemplate> puzzleLayoutList = new ArrayList<>();
        // Straight templates come first, then slant. For example, photoCount 3 gives 6 straight
        // and then 8 slant, 14 in all. A count with no templates yields an empty list, not null.
        puzzleLayoutList.addAll(getAllStraightLayout(photoCount));//如果2张图片，则获取2张图片所有的直线切图模板
        puzzleLayoutList.addAll(getAllSlantLayout(photoCount));//如果2张图片，则获取2张图片所有的斜线切图模板
        return puzzleLayoutList;
    }

    /**
     * 获取指定张数的图片所有的直线拼图模板实体对象
     *
     * @param photoCount 图片张数
     */
    public static List<PuzzleTemplate> getAllStraightLayout(int photoCount) {
        List<PuzzleTemplate> puzzleTemplates = new ArrayList<>();
        // Counts with no case, such as 0, negatives or 11, skip the switch and return an empty
        // list. Each loop bound is the number of theme indices passed to that layout's
        // constructor; for example, 5 photos gives themes 0 to 17, which makes 18 templates.
        switch (photoCount) {
            case 1:
                // One photo has a single straight template, and it is built with -1 rather than a
                // loop index.
                puzzleTemplates.add(new PuzzleTemplate(new OneStraightLayout(-1), false));
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new TwoStraightLayout(i), false));
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new ThreeStraightLayout(i), false));
                }
                break;
            case 4:
                // Four photos give 10 straight themes. Counts 6 and 10 both give 17, and 8 and 9
                // both give 15.
                for (int i = 0; i < 10; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new FourStraightLayout(i), false));
                }
                break;
            case 5:
                for (int i = 0; i < 18; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new FiveStraightLayout(i), false));
                }
                break;
            case 6:
                for (int i = 0; i < 17; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new SixStraightLayout(i), false));
                }
                break;
            case 7:
                for (int i = 0; i < 14; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new SevenStraightLayout(i), false));
                }
                break;
            case 8:
                for (int i = 0; i < 15; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new EightStraightLayout(i), false));
                }
                break;
            case 9:
                for (int i = 0; i < 15; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new NineStraightLayout(i), false));
                }
                break;
            case 10:
                for (int i = 0; i < 17; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new TenStraightLayout(i), false));
                }
                break;
        }
        return puzzleTemplates;
    }

    /**
     * 获取指定张数的图片所有的斜线拼图模板实体对象
     *
     * @param photoCount 图片张数
     */
    public static List<PuzzleTemplate> getAllSlantLayout(int photoCount) {
        List<PuzzleTemplate> puzzleTemplates = new ArrayList<>();
        // Slant templates exist only for 2 to 5 photos. For 1 and for 6 to 10 this returns an
        // empty list, so getPuzzleLayouts gives only straight templates for those counts.
        switch (photoCount) {
            case 2:
                for (int i = 0; i < 4; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new TwoSlantLayout(i), false));
                }
                break;
            case 3:
                for (int i = 0; i < 8; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new ThreeSlantLayout(i), false));
                }
                break;
            case 4:
                // Four photos have the most slant variants, 13, which makes 23 templates once the
                // 10 straight ones are added.
                for (int i = 0; i < 13; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new FourSlantLayout(i), false));
                }
                break;
            case 5:
                // Five photos get only 4 slant themes, so getPuzzleLayouts returns 18 plus 4, 22
                // templates.
                for (int i = 0; i < 4; i++) {
                    puzzleTemplates.add(new PuzzleTemplate(new FiveSlantLayout(i), false));
                }
                break;
        }
        return puzzleTemplates;
    }

    /**
     * 获取所有的滤镜
     */
    public static List<FilterModel> getAllFilters() {
        // The list has 25 filters, each pairing a display label with a GPUImageFilterTools filter
        // type that is applied elsewhere.
        List<FilterModel> filterModelList = new ArrayList<>();
        // FilterType.DEFAULT sits at index 0, ahead of every effect type.
        filterModelList.add(new FilterModel("原图", GPUImageFilterTools.FilterType.DEFAULT));
        filterModelList.add(new FilterModel("明亮", GPUImageFilterTools.FilterType.BRIGHTNESS));
        filterModelList.add(new FilterModel("伽马线", GPUImageFilterTools.FilterType.GAMMA));
        filterModelList.add(new FilterModel("怀旧", GPUImageFilterTools.FilterType.SEPIA));
        filterModelList.add(new FilterModel("灰度", GPUImageFilterTools.FilterType.GRAYSCALE));
        filterModelList.add(new FilterModel("对比度", GPUImageFilterTools.FilterType.CONTRAST));
        filterModelList.add(new FilterModel("曝光", GPUImageFilterTools.FilterType.EXPOSURE));
        filterModelList.add(new FilterModel("胶片", GPUImageFilterTools.FilterType.INVERT));
        filterModelList.add(new FilterModel("色度", GPUImageFilterTools.FilterType.HUE));
        filterModelList.add(new FilterModel("饱和", GPUImageFilterTools.FilterType.SATURATION));
        filterModelList.add(new FilterModel("阴影", GPUImageFilterTools.FilterType.HIGHLIGHT_SHADOW));
        filterModelList.add(new FilterModel("单色", GPUImageFilterTools.FilterType.MONOCHROME));
        filterModelList.add(new FilterModel("阴霾", GPUImageFilterTools.FilterType.HAZE));
        filterModelList.add(new FilterModel("Opacity", GPUImageFilterTools.FilterType.OPACITY));
        filterModelList.add(new FilterModel("RGB", GPUImageFilterTools.FilterType.RGB));
        filterModelList.add(new FilterModel("晕影", GPUImageFilterTools.FilterType.VIGNETTE));
        filterModelList.add(new FilterModel("素描", GPUImageFilterTools.FilterType.SKETCH));
        filterModelList.add(new FilterModel("模糊", GPUImageFilterTools.FilterType.GAUSSIAN_BLUR));
        filterModelList.add(new FilterModel("黑白", GPUImageFilterTools.FilterType.DILATION));
        filterModelList.add(new FilterModel("动漫", GPUImageFilterTools.FilterType.KUWAHARA));
        filterModelList.add(new FilterModel("卡通1", GPUImageFilterTools.FilterType.TOON));
        filterModelList.add(new FilterModel("卡通2", GPUImageFilterTools.FilterType.SMOOTH_TOON));
        filterModelList.add(new FilterModel("焦点", GPUImageFilterTools.FilterType.ZOOM_BLUR));
        filterModelList.add(new FilterModel("伪色", GPUImageFilterTools.FilterType.FALSE_COLOR));
        filterModelList.add(new FilterModel("Bilateral Blur", GPUImageFilterTools.FilterType.BILATERAL_BLUR));
        return filterModelList;
    }

    /**
     * 获取所有的贴图
     */
    public static List<Integer> getAllStickers() {
        // Sixteen sticker drawable ids, sticker_img_1 through sticker_img_16.
        Integer[] stickers = new Integer[]{
                R.drawable.sticker_img_1, R.drawable.sticker_img_2, R.drawable.sticker_img_3, R.drawable.sticker_img_4,
                R.drawable.sticker_img_5, R.drawable.sticker_img_6, R.drawable.sticker_img_7, R.drawable.sticker_img_8,
                R.drawable.sticker_img_9, R.drawable.sticker_img_10, R.drawable.sticker_img_11, R.drawable.sticker_img_12,
                R.drawable.sticker_img_13, R.drawable.sticker_img_14, R.drawable.sticker_img_15, R.drawable.sticker_img_16,
        };
        List<Integer> stickerList = new ArrayList<>();
        // The ids go into the list as plain Integers in array order, not wrapped in an entity.
        // Copying them into a fresh ArrayList gives callers a growable list that is separate from
        // the array.
        for (int i = 0; i < stickers.length; i++) {
            stickerList.add(stickers[i]);
        }
        return stickerList;
    }

    /**
     * 获取所有的模板水印
     */
    public static List<Integer> getAllMouldWatermarks() {
        // Sixteen watermark drawable ids, img_watermark_1 through img_watermark_16.
        Integer[] mouldWatermarks = new Integer[]{
                R.drawable.img_watermark_1, R.drawable.img_watermark_2, R.drawable.img_watermark_3, R.drawable.img_watermark_4,
                R.drawable.img_watermark_5, R.drawable.img_watermark_6, R.drawable.img_watermark_7, R.drawable.img_watermark_8,
                R.drawable.img_watermark_9, R.drawable.img_watermark_10, R.drawable.img_watermark_11, R.drawable.img_watermark_12,
                R.drawable.img_watermark_13, R.drawable.img_watermark_14,
                R.drawable.img_watermark_15, R.drawable.img_watermark_16
        };

        List<Integer> mouldWatermarkList = new ArrayList<>();
        // Same copy as getAllStickers: plain resource ids in array order, in a new list on every
        // call.
        for (int i = 0; i < mouldWatermarks.length; i++) {
            mouldWatermarkList.add(mouldWatermarks[i]);
        }
        return mouldWatermarkList;
    }


}
